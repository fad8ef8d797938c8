package com.torveren.fivelink.screen;

import com.aig.toolkit.utils.AssetUtils;
import com.selnonia.ad.stat.AppLauncher;
import com.selnonia.engine.TextureLoader;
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

import audio.BackgroundMusic;
import viewport.StageViewport;

public class MainMenuScreen implements Screen {

  private Stage stage;
  private SpriteBatch batch;
  private OrthographicCamera camera;
  private Texture background;

  /**
   * 首页文字图片
   */
  private Image titleImage1, titleImage2, titleImage3, titleImage4;

  private Image startButton;
  private Image rankButton, moreButton, achievementButton;
  private Image soundButton, introButton;
  private final static int BUTTON_GAP = 25; // 按钮间距

  private BackgroundMusic music;

  private FiveLinkGame game;

  /**
   * Order matters: buildWidgets reads music, and setupInput hands input to the stage that
   * buildWidgets creates.
   */
  public MainMenuScreen(FiveLinkGame game) {
    this.game = game;
    loadMusic();
    buildWidgets();
    setupInput();
  }

  private void setupInput() {
    Gdx.input.setInputProcessor(stage);
    Gdx.input.f(false);
  }

  private void loadMusic() {
    music = Gdx.audio.b(Gdx.files.a("sounds/menuBG.mp3"));
  }

  private void buildWidgets() {
    StageViewport viewport = new StageViewport(ScreenConfig.gameWidth,
            ScreenConfig.gameHeight);
    stage = new Stage(viewport);
    batch = new SpriteBatch();
    camera = new OrthographicCamera();
    camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
    background = new Texture(Gdx.files.a("mainbg.png"));

    // 添加标题图片
    Texture mtitle1 = new Texture(Gdx.files.a("img/title1.png"));
    Texture mtitle2 = new Texture(Gdx.files.a("img/title2.png"));
    Texture mtitle3 = new Texture(Gdx.files.a("img/title3.png"));
    Texture mtitle4 = new Texture(Gdx.files.a("img/title4.png"));
    mtitle1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    mtitle4.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // Four square title tiles share the width with five gaps: one at each edge and three between.
    // With gameWidth 480, (480 - 125) / 4 = 88 in integer math, and the 3 left over go to the
    // right margin.
    int titleWidth = (ScreenConfig.gameWidth - BUTTON_GAP * 5) / 4;
    int titleHeight = titleWidth;

    titleImage1 = new Image(mtitle1);
    titleImage1.U0(titleWidth);
    titleImage1.B0(titleHeight);
    // All four tiles share one baseline, 75 below the top edge minus the tile size.
    titleImage1.I0(BUTTON_GAP, ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage2 = new Image(mtitle2);
    titleImage2.U0(titleWidth);
    titleImage2.B0(titleHeight);
    // Each later tile is placed from the one before it, so the tiles must be built left to right.
    titleImage2.I0(titleImage1.X() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage3 = new Image(mtitle3);
    titleImage3.U0(titleWidth);
    titleImage3.B0(titleHeight);
    titleImage3.I0(titleImage2.X() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);

    titleImage4 = new Image(mtitle4);
    titleImage4.U0(titleWidth);
    titleImage4.B0(titleHeight);
    titleImage4.I0(titleImage3.X() + titleWidth + BUTTON_GAP,
            ScreenConfig.gameHeight - 75 - titleHeight);
    // 加载标题图片图片
    stage.T0(titleImage1);
    stage.T0(titleImage2);
    stage.T0(titleImage3);
    stage.T0(titleImage4);

    // 加载按钮
    String mstart = AssetUtils.getAssetPath(ScreenConfig.activity, "btn_start.png");
    String mrank = AssetUtils.getAssetPath(ScreenConfig.activity, "btn_rank.png");
    String mmore = AssetUtils.getAssetPath(ScreenConfig.activity, "btn_more.png");
    String mad = AssetUtils.getAssetPath(ScreenConfig.activity, "btn_ad.png");

    Texture texstart = TextureLoader.load(mstart);
    Texture texrank = TextureLoader.load(mrank);
    Texture texmore = TextureLoader.load(mmore);
    Texture texad = TextureLoader.load(mad);

    startButton = new Image(texstart);
    rankButton = new Image(texrank);
    moreButton = new Image(texmore);
    // gameWidth is an int here, so gameWidth / 2 truncates on odd widths before the float half is
    // subtracted.
    float mstartX = ScreenConfig.gameWidth / 2 - startButton.W() / 2.0f;
    float mstartY = ScreenConfig.gameHeight * 1.0f - 280.0f - startButton.I();

    startButton.I0(mstartX, mstartY);
    float mrankX = ScreenConfig.gameWidth / 2 - rankButton.W() / 2.0f;
    // Each button steps down by 1.5 times its own I() value from the one above, so start, rank and
    // more must be placed in that order.
    float mrankY = mstartY - rankButton.I() * 1.5f;
    rankButton.I0(mrankX, mrankY);
    float mmoreX = ScreenConfig.gameWidth / 2 - moreButton.W() / 2.0f;
    float mmoreY = mrankY - moreButton.I() * 1.5f;
    moreButton.I0(mmoreX, mmoreY);
    startButton.s(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The level is reset before GameScreen is constructed, so anything read during
        // construction already sees level 1.
        GameConfig.currentLevel = 1;
        game.setScreen(new GameScreen(game));
        GameStats.logPlayClassic();
        GameStats.logPlayStartTime();
        return true;
      }

    });
    rankButton.s(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LeaderboardManager.getInstance().showLeaderboardsWithSignIn();
        return true;
      }

    });
    moreButton.s(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        AppLauncher.openApp(ScreenConfig.activity, "com.torveren.doudizhu");
        return true;
      }

    });
    Image adImage = new Image(texad); // 广告标志
    adImage.L0(0.6f);
    // The 0.6 in this offset must match the value passed to L0 just above. Change both together.
    adImage.I0(moreButton.X() + moreButton.W() - adImage.W() * 0.6f / 2,
            moreButton.Z() + moreButton.I() - adImage.I() * 0.6f / 2);
    // 加载按钮到stage中
    stage.T0(rankButton);
    stage.T0(startButton);
    stage.T0(moreButton);
    stage.T0(adImage);

    // 右下角的按钮
    Texture texach = TextureLoader.load("img/achivement.png");
    Texture startsound = TextureLoader.load("img/musicon_btn.png");
    Texture stopsound = TextureLoader.load("img/musicoff_btn.png");
    Texture tex2 = TextureLoader.load("img/intro_btn.png");

    // Music starts only when the setting allows it and nothing is already playing, so returning to
    // this screen does not restart the track. Looping is set before play.
    if (GameSettings.isMusicEnabled()) {
      soundButton = new Image(startsound);
      if (!music.isPlaying()) {
        music.setLooping(true);
        music.play();
      }
    } else {
      soundButton = new Image(stopsound);
    }
    // The lower-right row is laid out from the right edge inward. Sound is placed first, and
    // achievement and intro are each placed from the button before them.
    soundButton.I0(ScreenConfig.gameWidth - soundButton.W() - BUTTON_GAP, soundButton.I() * 2);
    soundButton.s(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (GameSettings.isMusicEnabled()) {
          GameSettings.setMusicEnabled(false);
          music.stop();
          soundButton.setDrawable(new TextureRegionDrawable(new TextureRegion(stopsound)));
        } else {
          GameSettings.setMusicEnabled(true);
          music.play();
          soundButton.setDrawable(new TextureRegionDrawable(new TextureRegion(startsound)));
        }
        // The sound flag is flipped on its own, not set equal to the music flag, so each tap keeps
        // the relation the two settings had before.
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
    achievementButton.I0(soundButton.X() - achievementButton.W() - BUTTON_GAP,
            achievementButton.I() * 2);
    achievementButton.s(new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LeaderboardManager.getInstance().showAchievementsWithSignIn();
        return true;
      }
    });
    // 说明按钮
    introButton = new Image(tex2);
    introButton.I0(achievementButton.X() - introButton.W() - BUTTON_GAP,
            introButton.I() * 2);
    introButton.s(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        game.setScreen(new HelpScreen(game));
        return true;
      }

    });
    // 加载按钮和音乐标志
    stage.T0(introButton);
    stage.T0(soundButton);
    stage.T0(achievementButton);
  }

  @Override
  public void a() {
    // Playback is stopped before the music is disposed. The null check covers a call made before
    // loadMusic ran.
    if (music != null) {
      music.stop();
      music.dispose();
    }
  }

  @Override
  public void render(float delta) {
    // The background goes through the screen's own camera and batch, and the stage work follows.
    // This keeps the widgets after the background in each frame.
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.r();
    batch.P0(camera.f);
    batch.f();
    batch.draw(background, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
    batch.c();
    stage.act(Gdx.graphics.n());
    stage.d1();

  }

  @Override
  public void g() {
    if (music != null) {
      music.stop();
      music.dispose();
    }
  }

  @Override
  public void b() {
  }

  @Override
  public void c() {
  }

  @Override
  public void d() {
  }

  @Override
  public void resize(int width, int height) {
  }
}
