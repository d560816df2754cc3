/*
 * Abstract base for game scenes. The constructor copies the engine, activity, camera and vertex
 * buffer manager out of the ResourcesManager singleton and then calls createScene, so subclasses
 * build their content with those fields already set. Subclasses also supply back-key handling,
 * their scene type and disposal.
 */
package com.welnetia.base;

import android.app.Activity;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.hitorpass.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	/**
	 * class variable
	 * */
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected ShakeCamera camera;
    protected VertexBufferObjectManager vbom;
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public BaseScene()
    {
        // ResourcesManager.prepareManager must run before any scene is built, or these fields are
        // null. createScene runs inside this super constructor, before a subclass's own field
        // initializers, so it must not depend on them.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        createScene();
    }
    
    /**
     * function: 创建场景
     * */
    public abstract void createScene();
    
    /**
     * function : 按下返回键时响应的方法
     * */
    public abstract void onBackKeyPressed();
    
    /**
     * function： 获取该场景的类型
     * */
    public abstract SceneManager.SceneType getSceneType();
    
    /**
     * function： 场景释放的时候响应的方法
     * */
    public abstract void disposeScene();
    
}
