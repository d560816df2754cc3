/*
 * Singleton that owns the one scene on screen and swaps scenes on the engine. createSplashScene
 * builds an anonymous splash and hands it to the engine through the start-up callback.
 * createMenuScene loads the menu and game resources, sets MainMenuScene, and only then disposes
 * the splash and unloads its texture. loadGameScene and createMenuFromGameScene switch between
 * menu and game, disposing the old scene before setting the new one. setScene updates the engine
 * and currentScene together.
 */
package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Singleton that builds the scenes and shows them on the engine: the splash first, then the main
 * menu, and the game scene from the menu and back.
 */
public class SceneManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final SceneManager INSTANCE = new SceneManager();
    
    /**
     * Null until createSplashScene runs. The activity's back key handler and the scene switches
     * here read it.
     */
    private BaseScene currentScene;
    
    /**
     * Only SCENE_MENU changes behaviour in this class: leaving a menu unloads the menu textures.
     */
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
    }
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    public void setScene(BaseScene scene)
    {
        // Uses the engine stored by ResourcesManager.prepareManager, so that call must come first.
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
    }
    
    public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        // Assigned directly rather than through setScene, because the engine receives the splash
        // from the callback.
        currentScene = new BaseScene()
        {
            @Override
            public void createScene()
            {
                // Placed at the centre of the 480 by 800 camera.
                attachChild(new Sprite(240, 400, resourcesManager.splash_region, vbom));
            }
            
            @Override
            public void onBackKeyPressed()
            {
            }
            
            @Override
            public SceneType getSceneType()
            {
                return SceneType.SCENE_SPLASH;
            }
            
            @Override
            public void disposeScene()
            {
                detachChildren();
                dispose();
            }
        };
        pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
    }
    
    // The menu's nail uses the game's atlas, so both sets of resources load here.
    public void createMenuScene()
    {
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadGameResources();
        // Kept because setScene replaces currentScene, and the splash must still be disposed
        // afterwards.
        BaseScene splashScene = currentScene;
        setScene(new MainMenuScene());
        // The splash is disposed only after the menu is on the engine, so the engine always has a
        // scene. Its texture is unloaded last.
        splashScene.disposeScene();
        ResourcesManager.getInstance().unloadSplashScreen();
    }
    
    public void loadGameScene(final Engine pEngine)
    {
        // Only a menu scene unloads its textures here; createMenuFromGameScene loads them again.
        if (currentScene.getSceneType() == SceneType.SCENE_MENU)
        {
            ResourcesManager.getInstance().unloadMenuTextures();
        }
        // The old scene is disposed before the new game scene is built.
        currentScene.disposeScene();
        setScene(new GameScene());
    }
    
    public void createMenuFromGameScene(final Engine pEngine)
    {
        currentScene.disposeScene();
        // The menu textures are reloaded before MainMenuScene is constructed.
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(new MainMenuScene());
    }
    
    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    public static SceneManager getInstance()
    {
        return INSTANCE;
    }
    
    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
}
