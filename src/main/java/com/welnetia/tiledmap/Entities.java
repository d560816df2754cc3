/*
 * Turns typed map objects into Box2D bodies for the game scene; only the wall type creates
 * anything, as an invisible static box. addEntity clears the shared static body and lets the type
 * handler assign it. It then tags any body that was created with a user-data map holding its type.
 * The static fields are overwritten on every call, so calls must not overlap.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.hitorpass.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities {
	
private static Body body;
	public static final Object LEVEL_TYPE_WALL = "wall";
	
	static private float mapH;
	static private float mapW;
	static private HashMap<String, String> userData;
	
	public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType, Float mapWidth, Float mapHeight, HashMap<String,String> pProperties){
		
		// An empty type is skipped entirely.
		if (!pType.equals("")) {
			mapH = mapHeight;
			mapW = mapWidth;
			body = null;
			userData = new HashMap<String, String>();
			
			// -- Walls -------------------------------------------------------------------------
			if(pType.equals(LEVEL_TYPE_WALL)){
				Entities.addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
			}
			//-- Finish the creation of body and bind it's data ----------------------------------
					

			if(body != null){
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
	}
	
	/**
	 * Converts a top-left, y-down map rectangle to AndEngine's centre-anchored, y-up placement
	 * against a fixed height of 1200. For example, y 100 with height 50 becomes 1200 - 100 - 25 =
	 * 1075.
	 */
	private static void TransferPosition(Entity entity){
		entity.setPosition(entity.getX()+entity.getWidth()*0.5f, 1200-entity.getY()-entity.getHeight()*0.5f);
	}
	
	private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
		
		Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(wall);
		wall.setVisible(false);
		// The box is built from the already converted rectangle, so the body matches the wall's
		// placement.
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF); 
		pScene.getFirstChild().attachChild(wall);

	}

	
}
