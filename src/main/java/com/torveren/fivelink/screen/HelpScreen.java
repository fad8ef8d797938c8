/*
 * Shows the help page. The constructor builds a stage holding a centred help image and a back
 * button, then sends input to that stage. Each frame, the background and the localized title are
 * drawn through the SpriteBatch, and the stage is drawn over them. Touching the back button
 * switches to a new MainMenuScreen, and dispose frees the stage, the batch and the four textures.
 */
package com.torveren.fivelink.screen;

import com.aig.toolkit.utils.ResourceUtils;
import com.selnonia.engine.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.torveren.fivelink.config.ScreenConfig;

public class HelpScreen implements Screen{
	private Stage stage;
	private FiveLinkGame game;
	private SpriteBatch batch; // 渲染器
	private OrthographicCamera camera; // 摄像机
	private Texture bgTexture; // 关卡背景
	private Texture backTexture;
	private Texture titleTexture;
	private Texture helpTexture;
	public HelpScreen(FiveLinkGame game) {
		this.game = game;

		// buildUi must run first, because setupInput hands the stage it creates to Gdx.input.
		buildUi();
		setupInput();
	} 
	private void setupInput(){ 
		Gdx.input.setInputProcessor(stage); 
		// Catching the back key keeps the system back action from leaving the app while this
		// screen is active.
		Gdx.input.setCatchBackKey(true);
	}
	private void buildUi(){

		// Create the viewport
		StretchViewport viewport = new StretchViewport(ScreenConfig.gameWidth, ScreenConfig.gameHeight);
		
		// Create the stage
		stage = new Stage(viewport);
		
		// 渲染器，在要显示图片的地方调用其 draw() 方法，然后再一次性地渲染到屏幕上
		batch = new SpriteBatch();
		// orthographic projection（即，俯视图）
		camera = new OrthographicCamera(); // 定义screen时创建摄像机
		camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
		// 关卡背景图片
		bgTexture = new Texture(Gdx.files.internal("mainbg.png")); 
		
		titleTexture = AssetLoader.loadTexture(ResourceUtils.getLocalizedPath(ScreenConfig.activity, "game_help_title.png"));

		backTexture = AssetLoader.loadTexture("img/back_btn.png");
		Actor backImage = new Image(backTexture);
		// The margin from the bottom-left corner equals the image's own size; a 64×64 button lands
		// at (64,64).
		backImage.setPosition(backImage.getWidth(), backImage.getHeight());
		backImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				game.setScreen(new MainMenuScreen(game));
				return true;
			}
		});
		
		helpTexture = AssetLoader.loadTexture(ResourceUtils.getLocalizedPath(ScreenConfig.activity, "game_help.png"));
		Actor helpImage = new Image(helpTexture);
		// The help image is centred in the game area, using the same game units as the stretch
		// viewport.
		helpImage.setPosition((ScreenConfig.gameWidth-helpImage.getWidth())/2, (ScreenConfig.gameHeight-helpImage.getHeight())/2);
		
		stage.addActor(helpImage);
		stage.addActor(backImage);
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
 
		camera.update();
		batch.setProjectionMatrix(camera.combined); 
		batch.begin();
			// 绘制关卡背景图片
			batch.draw(bgTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight); 
			// The title is centred horizontally, with its top edge one title height below the top
			// of the screen. With gameHeight 800 and a title 100 high, it spans y 600 to 700.
			batch.draw(titleTexture, (ScreenConfig.gameWidth-titleTexture.getWidth())/2, ScreenConfig.gameHeight-2*titleTexture.getHeight(), titleTexture.getWidth(), titleTexture.getHeight());
		batch.end();
		// The stage is drawn after batch.end, so the help image and back button sit over the
		// background and title.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}
	
	@Override
	public void resize(int width, int height) {
	 
		
	}

	@Override
	public void show() {
		 
		
	}

	@Override
	public void hide() {
		 
		
	}

	@Override
	public void pause() {
		 
		
	}

	@Override
	public void resume() {
		 
		
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		for(Texture texture : new Texture[]{bgTexture, backTexture, titleTexture, helpTexture}){
			texture.dispose();
		}
	}

}
