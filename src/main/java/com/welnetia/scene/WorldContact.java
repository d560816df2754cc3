package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.hitorpass.activity.GameActivity;

/**
 * Contact listener of the game's physics world. The game makes only static walls, which never
 * touch one another, so there is nothing to do on a contact.
 */
public class WorldContact implements ContactListener {

	public WorldContact(GameActivity pActivity) {
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
