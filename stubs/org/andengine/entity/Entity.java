package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Entity (stubs/): a scene-graph node, nothing is drawn. x, y is the
 * centre in the parent's space (origin bottom-left, y up); rotation is in degrees, clockwise,
 * about the rotation centre (fractions of width and height); scale is about the middle.
 */
public class Entity implements IEntity, ITouchArea {
	private float mX, mY, mWidth, mHeight;
	private float mRotation, mScale = 1, mRotationCenterX = 0.5f;
	/**
	 * The rotation centre's y and the scale centre are fixed at 0.5 here, whereas AndEngine lets
	 * both be set.
	 */
	private final float mRotationCenterY = 0.5f, mScaleCenter = 0.5f;
	private boolean mVisible = true, mIgnoreUpdate;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getRotation() { return mRotation; }

	public boolean isVisible() { return mVisible; }

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setRotation(final float pRotation) { mRotation = pRotation; }

	public void setRotationCenterX(final float pRotationCenterX) { mRotationCenterX = pRotationCenterX; }

	@Override
	public void setScale(final float pScale) { mScale = pScale; }

	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	/** Culling and colour only change drawing, and nothing is drawn, so neither is kept. */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
	}

	// ----- tree -----

	public void attachChild(final Entity pEntity) {
		// No parent check here: AndEngine throws IllegalStateException for an entity that already
		// has a parent, while this stub re-parents it and leaves it in the old parent's list too.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public Entity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }

	public Entity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

	/** Stable: children with the same z index keep their attach order. */
	public void sortChildren() {
		mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	/** Back to what the pools expect of a fresh item: shown, updated, not turned, not scaled. */
	public void reset() {
		// AndEngine's reset also resets the entity modifiers and the children; this stub leaves
		// them as they are.
		mVisible = true;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScale = 1;
	}

	/** The engine frees the entity's GL buffers here; this stand-in holds none. */
	public void dispose() {
	}

	// ----- update -----

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	public int getEntityModifierCount() { return mEntityModifiers.size(); }

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Update handlers, then modifiers (finished ones are dropped), then children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// AndEngine runs the entity modifiers before the update handlers; this stub runs the
		// handlers first.
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
			}
		}
		mEntityModifiers.removeIf(IEntityModifier::isFinished);
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ----- coordinates -----

	private float[] convertLocalToParentCoordinates(final float pX, final float pY) {
		final float scaledX = mScaleCenter * mWidth + (pX - mScaleCenter * mWidth) * mScale;
		final float scaledY = mScaleCenter * mHeight + (pY - mScaleCenter * mHeight) * mScale;
		final float centerX = mRotationCenterX * mWidth, centerY = mRotationCenterY * mHeight;
		final double angle = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		final float dX = scaledX - centerX, dY = scaledY - centerY;
		return new float[] { mX - mWidth * 0.5f + centerX + dX * cos + dY * sin,
				mY - mHeight * 0.5f + centerY - dX * sin + dY * cos };
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] parent = convertLocalToParentCoordinates(pX, pY);
		return mParent == null ? parent : mParent.convertLocalToSceneCoordinates(parent[0], parent[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final float centerX = mRotationCenterX * mWidth, centerY = mRotationCenterY * mHeight;
		final double angle = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		final float dX = parent[0] - (mX - mWidth * 0.5f) - centerX, dY = parent[1] - (mY - mHeight * 0.5f) - centerY;
		final float rotatedX = centerX + dX * cos - dY * sin, rotatedY = centerY + dX * sin + dY * cos;
		return new float[] { mScaleCenter * mWidth + (rotatedX - mScaleCenter * mWidth) / mScale,
				mScaleCenter * mHeight + (rotatedY - mScaleCenter * mHeight) / mScale };
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// ----- collision -----

	private float[] getSceneQuad() {
		final float[] quad = new float[8];
		final float[] corners = { 0, 0, mWidth, 0, mWidth, mHeight, 0, mHeight };
		for (int i = 0; i < 8; i += 2) {
			System.arraycopy(convertLocalToSceneCoordinates(corners[i], corners[i + 1]), 0, quad, i, 2);
		}
		return quad;
	}

	/** True when the two quads, carried to scene space, overlap (separating-axis test). */
	public boolean collidesWith(final Entity pOtherEntity) {
		final float[] quad = getSceneQuad(), other = pOtherEntity.getSceneQuad();
		return !hasSeparatingAxis(quad, other) && !hasSeparatingAxis(other, quad);
	}

	private static boolean hasSeparatingAxis(final float[] pQuad, final float[] pOther) {
		for (int i = 0; i < 8; i += 2) {
			final float axisX = pQuad[(i + 1) % 8] - pQuad[(i + 3) % 8], axisY = pQuad[(i + 2) % 8] - pQuad[i];
			float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, otherMin = Float.MAX_VALUE, otherMax = -Float.MAX_VALUE;
			for (int j = 0; j < 8; j += 2) {
				final float projection = pQuad[j] * axisX + pQuad[j + 1] * axisY;
				final float otherProjection = pOther[j] * axisX + pOther[j + 1] * axisY;
				min = Math.min(min, projection);
				max = Math.max(max, projection);
				otherMin = Math.min(otherMin, otherProjection);
				otherMax = Math.max(otherMax, otherProjection);
			}
			if (max < otherMin || otherMax < min) {
				return true;
			}
		}
		return false;
	}
}
