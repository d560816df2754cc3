package com.welnetia.scene;

/**
 * The game scene's parallax background. GameScene declares a field of this type but never builds
 * one, so the class holds nothing yet.
 */
public class ParallaxBackground2d {
}
