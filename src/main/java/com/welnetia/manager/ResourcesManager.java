/*
 * Eagerly created singleton that holds the engine objects and the texture regions and font that
 * scenes draw with. prepareManager must run first to hand over the engine, activity, camera,
 * context and vertex buffer manager. The load methods then create atlases, cut regions from asset
 * images into them, build them and upload them, and the unload methods release them. Scenes read
 * the public region fields directly, so a region is usable only after its load method has run.
 * Splash, menu and game loading are separate, so each group can be freed on its own.
 */
package com.welnetia.manager;

import android.content.Context;

import com.hitorpass.activity.GameActivity;
import com.hitorpass.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    //---------------------------------------------
    // VARIABLES -- 类变量
    //---------------------------------------------
    public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
    
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    
    public Engine engine;
    public GameActivity activity;
    public ShakeCamera camera;
    public VertexBufferObjectManager vbom;
    public Context context;
    
    public Font font;
    
    //---------------------------------------------
    // GAME RESOURCES
    //---------------------------------------------
  //just declare the texture atlas 
  	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
  	public BuildableBitmapTextureAtlas EnemyTextureAtlas; 
  	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
  	public BuildableBitmapTextureAtlas GuyTextureAtlas;
  	 
  	
  	public ITextureRegion mGameBackgroundRegion;
  	public ITextureRegion mGroundRegion; //地面
  	
  	public ITextureRegion mLifeRegion; 
  	public ITextureRegion mLifeDarkRegion; 
  	
  	//敌人
  	public ITextureRegion mBigfistRegion; //拳头集合
  	
  	public ITextureRegion mBestMenu;
  	public ITextureRegion mScoreMenu;
  	public ITextureRegion mExitButtonRegion;
  	
  	
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion mShareButtonRegion;
  	public ITextureRegion mPlayButtonRegion;
  	
  	public ITextureRegion mExitMenu;
  	public ITextureRegion mRestartMenu;
  	public ITextureRegion mPassMenu;
  	public ITextureRegion mHitMenu;
  		
  	public ITiledTextureRegion mNail1Region;
  	public ITiledTextureRegion mNail2Region;
  	
  	public ITextureRegion mLogoRegion;
  	
  	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;
	
  //---------------------------------------------
    // MENU RESOURCES
    //---------------------------------------------
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    public ITextureRegion menu_background_region;
    
	
    //for other button
    private BuildableBitmapTextureAtlas menuOtherAtlas;
    
    //---------------------------------------------
    // CLASS LOGIC -- 类初始化
    //---------------------------------------------
    public void loadMenuResources()
    {
        // Needs prepareManager first, because each step reads activity for its texture manager,
        // font manager or assets.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
    /**
     * Has the same prerequisite as the menu load: prepareManager must already have set activity.
     */
    public void loadGameResources()
    {
    	loadNewGameGraphics();
    	loadGameFonts();
    }
    
    //load image
    private void loadMenuGraphics()
    {
    	// The factory's asset base path is static and shared, so it is set before each batch of
    	// createFromAsset calls. Here the files resolve under gfx/menu/.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
    	// Two atlases: one for the background (512 by 1024) and one for the logo and buttons (1024
    	// by 1024). Every image added to an atlas must fit once packed, or build throws.
    	menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
    	          TextureOptions.BILINEAR_PREMULTIPLYALPHA );
    	menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
    	
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
    	          TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		// Splits menu_sound.png into two equal frames side by side (two columns, one row), giving
		// frame indices 0 and 1.
		soundMenuRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
    	
    	try
        {
            // Regions get their coordinates only in build, and load then uploads the texture. The
            // builder arguments are border spacing, spacing between sources and padding around
            // each source, here 1 pixel of padding. If an earlier build throws, the later builds
            // and loads in this block are skipped and the error is only logged.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuTextureAtlas.load();
            this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuOtherAtlas.load();
    	        
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }
    
    //load music
    private void loadMenuAudio()
    {
    	
    }
    
    //load text
    private void loadMenuFonts()
    {
    	FontFactory.setAssetBasePath("font/");
    	// A 1024 by 1024 texture holds the glyphs of font.ttf from the font/ folder, at size 28,
    	// antialiased and white. load uploads that texture.
    	final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 28, true, android.graphics.Color.WHITE);
    	font.load();
    	
    }
    
    private void loadNewGameGraphics()
    {
    	// Game images resolve under gfx/main/. The background atlas holds the backdrop and ground,
    	// the enemy atlas the fist and nails, and the menu atlas the in-game buttons, life icons
    	// and score labels.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
    	GameBackgroundTextureAtlas  = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
  	          TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
    	mGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "ground.png");
    	
    	EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
  	          TextureOptions.BILINEAR_PREMULTIPLYALPHA );
    	mBigfistRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bigfist.png");
    	// Each nail image becomes five equal frames in one row, with indices 0 to 4.
    	mNail1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "nail1.png", 5, 1);
    	mNail2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "nail2.png", 5, 1);
    	GameMenuTextureAtlas  = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
      	          TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_exit.png");
    	mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_reset.png");
    	mPassMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menupass.png");
    	mHitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menuhit.png");
    	mLifeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "life.png");
    	mLifeDarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "lifedark.png");
    	mBestMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "best.png");
    	mScoreMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "score.png");
    	
    	GuyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
      	          TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	

       	try
        {
       		// All four atlases are built before any is loaded. The background atlas uses no
       		// padding, while the others pad each source by 1 pixel. A failed build skips every
       		// later build and every load in this block.
       		this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
       		this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
       		this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
       		this.GuyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
          
            this.GameBackgroundTextureAtlas.load();
            this.EnemyTextureAtlas.load();
            this.GameMenuTextureAtlas.load();
            this.GuyTextureAtlas.load();
    	        
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
       	
    }
    
    private void loadGameFonts()
    {
    	
    }
    
 // splash loader
 	public void loadSplashScreen() 
 	{
 		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
 		// The splash uses a plain 256 by 256 atlas with the image placed at 0,0 by hand, so there
 		// is no build step. It uses BILINEAR rather than the premultiplied-alpha option used for
 		// the other atlases.
 		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
 		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
 		splashTextureAtlas.load();
 	}
 	
 // unload splash
 	public void unloadSplashScreen() 
 	{
 		// Must follow loadSplashScreen, since the atlas field is null before that. Setting the
 		// region to null afterwards means any later read gets null rather than a region whose
 		// texture is gone.
 		splashTextureAtlas.unload();
 		splash_region = null;
 	}
    
    
    /**
     * Requires loadGameResources to have run first, or the atlas fields are null. System.gc is
     * only a request to the runtime.
     */
    public void unloadGameTextures() {
    	
    	this.GameBackgroundTextureAtlas.unload();
    	this.EnemyTextureAtlas.unload();
    	this.GameMenuTextureAtlas.unload();
    	this.GuyTextureAtlas.unload();
    	
    	System.gc();
            
    }
    
    public void unloadMenuTextures() {
    	// Only the menu background atlas is unloaded; the atlas with the logo and buttons stays
    	// loaded.
    	this.menuTextureAtlas.unload();
    }
    
    public void loadMenuTextures() {
    	// Reloads the same atlas object, so the regions cut in loadMenuGraphics remain valid
    	// without a rebuild. loadMenuResources must have run once before this.
    	menuTextureAtlas.load();
    }
    
    //---------------------------------------------
    // INSTANCE
    //---------------------------------------------
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context pcontext, VertexBufferObjectManager vbom)
    {
        // Sets each field on the one shared instance. This must run before any load method, any
        // scene construction and any use of SFXManager, because all of them read these fields.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = pcontext;
    }

    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }
    
}
