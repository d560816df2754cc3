package org.andengine.entity;

/** Stand-in for AndEngine's IEntity (stubs/): what modifiers and the camera need of an entity. */
public interface IEntity {
	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	float[] getSceneCenterCoordinates();
}
