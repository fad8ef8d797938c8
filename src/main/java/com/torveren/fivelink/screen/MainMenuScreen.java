/*
 * Builds and draws the main menu as a libGDX Screen. The constructor loads the menu music, then
 * fills a stretched stage with four title tiles, three centred buttons, an ad badge and a row of
 * small buttons at the lower right, and finally sends input to that stage. Touch listeners start a
 * game at level 1, open leaderboards or achievements through the shared LeaderboardManager, open
 * another app, show help, or toggle music. Each frame, render draws the background with its own
 * batch and camera, then acts and draws the stage on top of it.
 */
package com.torveren.fivelink.screen;

import com.aig.toolkit.utils.ResourceUtils;
import com.selnonia.ad.stat.AppLauncher;
import com.selnonia.engine.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torveren.fivelink.ad.GameStats;
import com.torveren.fivelink.config.GameConfig;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.leadboard.LeaderboardManager;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainMenuScreen implements Screen {

  private Stage stage;
  private SpriteBatch batch;
  private OrthographicCamera camera;
  private Texture background;
  /**
   * Every one of these textures is created in buildWidgets and released together in dispose.
   */
  private Texture mtitle1, mtitle2, mtitle3, mtitle4, texstart, texrank, texmore, texad, texach, texmusicon, texmusicoff, texintro;

  /**
   * 首页文字图片
   */
  private Image titleImage1, titleImage2, titleImage3, titleImage4;

  private Image startButton;
  private Image rankButton, moreButton, achievementButton;
  private Image soundButton, introButton;
  /**
   * Used as the horizontal spacing between title tiles and as the right margin and spacing of the
   * lower-right button row.
   */
  private final static int BUTTON_GAP = 25; // 按钮间距

  private Music music;

  private FiveLinkGame game;

  /**
   * The order matters: buildWidgets may call music.play, so the music must be loaded first, and
   * setupInput hands the stage to Gdx.input, so the stage must already exist.
   */
  public MainMenuScreen(FiveLinkGame game) {
    this.game = game;
    loadMusic();
    buildWidgets();
    setupInput();
  }

  private void setupInput() {
    Gdx.input.setInputProcessor(stage);
    // With false, the back key is not caught by the app and goes on to the system.
    Gdx.input.setCatchBackKey(false);
  }

  private void loadMusic() {
    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/menuBG.mp3"));
  }

  private void buildWidgets() {
    // The stretch viewport scales the fixed virtual size to the window without keeping the aspect
    // ratio, so every position below is in virtual units with y pointing up.
    StretchViewport viewport = new StretchViewport(ScreenConfig.gameWidth,
            ScreenConfig.gameHeight);
    stage = new Stage(viewport);
    batch = new SpriteBatch();
    // A separate camera of the same virtual size draws only the background; setToOrtho(false, ...)
    // keeps y pointing up, as on the stage.
    camera = new OrthographicCamera();
    camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
    background = new Texture(Gdx.files.internal("mainbg.png"));

    // 添加标题图片
    mtitle1 = new Texture(Gdx.files.internal("img/title1.png"));
    mtitle2 = new Texture(Gdx.files.internal("img/title2.png"));
    mtitle3 = new Texture(Gdx.files.internal("img/title3.png"));
    mtitle4 = new Texture(Gdx.files.internal("img/title4.png"));
    mtitle1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle4.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // Four square tiles share the width left after five gaps. For example, a gameWidth of 480
    // gives (480 - 125) / 4 = 88 after integer division.
    int titleWidth = (ScreenConfig.gameWidth - BUTTON_GAP * 5) / 4;
    int titleHeight = titleWidth;

    titleImage1 = new Image(mtitle1);
    titleImage1.setWidth(titleWidth);
    titleImage1.setHeight(titleHeight);
    // Stage y is the bottom edge of the tile, so subtracting titleHeight puts the tile's top 75
    // units below the top of the screen.
    titleImage1.setPosition(BUTTON_GAP, ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage2 = new Image(mtitle2);
    titleImage2.setWidth(titleWidth);
    titleImage2.setHeight(titleHeight);
    // Each tile's x is chained from the previous tile. With width 88 and gap 25 the four x values
    // are 25, 138, 251 and 364, so the last tile ends at 452.
    titleImage2.setPosition(titleImage1.getX() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage3 = new Image(mtitle3);
    titleImage3.setWidth(titleWidth);
    titleImage3.setHeight(titleHeight);
    titleImage3.setPosition(titleImage2.getX() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage4 = new Image(mtitle4);
    titleImage4.setWidth(titleWidth);
    titleImage4.setHeight(titleHeight);
    titleImage4.setPosition(titleImage3.getX() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);
    // 加载标题图片图片
    stage.addActor(titleImage1);
    stage.addActor(titleImage2);
    stage.addActor(titleImage3);
    stage.addActor(titleImage4);

    // 加载按钮
    String mstart = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_start.png");
    String mrank = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_rank.png");
    String mmore = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_more.png");
    String mad = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_ad.png");

    texstart = AssetLoader.loadTexture(mstart);
    texrank = AssetLoader.loadTexture(mrank);
    texmore = AssetLoader.loadTexture(mmore);
    texad = AssetLoader.loadTexture(mad);

    startButton = new Image(texstart);
    rankButton = new Image(texrank);
    moreButton = new Image(texmore);
    // An Image takes its default size from its texture, so the buttons are centred from their
    // texture width.
    float mstartX = ScreenConfig.gameWidth / 2 - startButton.getWidth() / 2.0f;
    // This puts the top of the start button 280 units below the top edge.
    float mstartY = ScreenConfig.gameHeight * 1.0f - 280.0f - startButton.getHeight();

    startButton.setPosition(mstartX, mstartY);
    float mrankX = ScreenConfig.gameWidth / 2 - rankButton.getWidth() / 2.0f;
    // Each button steps down by 1.5 times its own height from the one above, so start, rank and
    // more must be placed in that order.
    float mrankY = mstartY - rankButton.getHeight() * 1.5f;
    rankButton.setPosition(mrankX, mrankY);
    float mmoreX = ScreenConfig.gameWidth / 2 - moreButton.getWidth() / 2.0f;
    float mmoreY = mrankY - moreButton.getHeight() * 1.5f;
    moreButton.setPosition(mmoreX, mmoreY);
    startButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The level is reset before GameScreen is built, so a new game always starts at level 1.
        // The play statistics are logged after the screen switch.
        GameConfig.currentLevel = 1;
        game.setScreen(new GameScreen(game));
        GameStats.logPlayClassic();
        GameStats.logPlayStartTime();
        return true;
      }

    });
    rankButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Opens the leaderboard right away when an account is cached. Otherwise it launches
        // sign-in and the leaderboard opens once sign-in completes.
        LeaderboardManager.getInstance().showLeaderboardsWithSignIn();
        return true;
      }

    });
    moreButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Opens another app by its package id through AppLauncher, using the activity stored in
        // ScreenConfig.
        AppLauncher.openApp(ScreenConfig.activity, "com.torveren.doudizhu");
        return true;
      }

    });
    Image adImage = new Image(texad); // 广告标志
    // Scaling uses the default bottom-left origin, so the badge is drawn at 0.6 of its size.
    // Subtracting half the scaled size below centres the badge on the more button's top-right
    // corner.
    adImage.setScale(0.6f);
    // The 0.6 in this offset must match the value passed to setScale just above. Change both together.
    adImage.setPosition(moreButton.getX() + moreButton.getWidth() - adImage.getWidth() * 0.6f / 2,
            moreButton.getY() + moreButton.getHeight() - adImage.getHeight() * 0.6f / 2);
    // 加载按钮到stage中
    stage.addActor(rankButton);
    // Actors are drawn in the order they are added, so the ad badge, added last among these,
    // appears over the more button.
    stage.addActor(startButton);
    stage.addActor(moreButton);
    stage.addActor(adImage);

    // 右下角的按钮
    texach = AssetLoader.loadTexture("img/achivement.png");
    texmusicon = AssetLoader.loadTexture("img/musicon_btn.png");
    texmusicoff = AssetLoader.loadTexture("img/musicoff_btn.png");
    texintro = AssetLoader.loadTexture("img/intro_btn.png");

    // The first icon and playback follow the stored music setting. The isPlaying check avoids
    // restarting music that is already playing.
    if (GameSettings.isMusicEnabled()) {
      soundButton = new Image(texmusicon);
      if (!music.isPlaying()) {
        music.setLooping(true);
        music.play();
      }
    } else {
      soundButton = new Image(texmusicoff);
    }
    // The lower-right row sits at twice each button's height. The sound button is anchored to the
    // right edge, and the achievement and intro buttons are placed leftwards from it, so they must
    // be positioned in that order.
    soundButton.setPosition(ScreenConfig.gameWidth - soundButton.getWidth() - BUTTON_GAP, soundButton.getHeight() * 2);
    soundButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Each tap inverts the stored music setting, stops the music or starts it looping to
        // match, and swaps the icon by wrapping the already-loaded texture in a new drawable.
        if (GameSettings.isMusicEnabled()) {
          GameSettings.setMusicEnabled(false);
          music.stop();
          soundButton.setDrawable(new TextureRegionDrawable(new TextureRegion(texmusicoff)));
        } else {
          GameSettings.setMusicEnabled(true);
          music.setLooping(true);
          music.play();
          soundButton.setDrawable(new TextureRegionDrawable(new TextureRegion(texmusicon)));
        }
        // The sound-effect setting is inverted on every tap on its own, so it stays equal to the
        // music setting only if the two were equal before.
        if (GameSettings.isSoundEnabled()) {
          GameSettings.setSoundEnabled(false);
        } else {
          GameSettings.setSoundEnabled(true);
        }
        return true;
      }

    });
    // 成就
    achievementButton = new Image(texach);
    // This reads soundButton.getX(), so the sound button must be positioned before this line.
    achievementButton.setPosition(soundButton.getX() - achievementButton.getWidth() - BUTTON_GAP,
            achievementButton.getHeight() * 2);
    achievementButton.addListener(new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Works like the rank button, but for achievements: it shows them when an account is
        // cached, and otherwise starts sign-in with the request queued.
        LeaderboardManager.getInstance().showAchievementsWithSignIn();
        return true;
      }
    });
    // 说明按钮
    introButton = new Image(texintro);
    introButton.setPosition(achievementButton.getX() - introButton.getWidth() - BUTTON_GAP,
            introButton.getHeight() * 2);
    introButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        game.setScreen(new HelpScreen(game));
        return true;
      }

    });
    // 加载按钮和音乐标志
    stage.addActor(introButton);
    stage.addActor(soundButton);
    stage.addActor(achievementButton);
  }

  @Override
  public void hide() {
    // Leaving the screen stops the menu music and releases it. show is empty and does not load it
    // again.
    if (music != null) {
      music.stop();
      music.dispose();
    }
  }

  @Override
  public void render(float delta) {
    // The background is drawn with the separate batch before the stage, so every stage actor
    // appears over it. camera.update must come before its combined matrix is passed to the batch.
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
    batch.setProjectionMatrix(camera.combined);
    batch.begin();
    batch.draw(background, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
    batch.end();
    // act runs any actor actions before draw renders the frame. Touch listeners run during input
    // processing, not here.
    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

  }

  @Override
  public void dispose() {
    if (music != null) {
      music.stop();
      music.dispose();
    }
    stage.dispose();
    batch.dispose();
    // Each texture field is assigned in buildWidgets, so none is null here. A new texture field
    // must also be added to this array, or it is never released.
    for (Texture texture : new Texture[]{background, mtitle1, mtitle2, mtitle3, mtitle4, texstart, texrank,
            texmore, texad, texach, texmusicon, texmusicoff, texintro}) {
      texture.dispose();
    }
  }

  @Override
  public void pause() {
  }

  @Override
  public void show() {
  }

  @Override
  public void resume() {
  }

  @Override
  public void resize(int width, int height) {
  }
}
