package com.torveren.fivelink.screen;

import com.aig.toolkit.utils.ResourcePathUtils;
import com.selnonia.engine.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.o_2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.torveren.fivelink.ad.AdManager;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.leadboard.LeaderboardManager;

import viewport.GameViewport;

/**
 * Screen with restart, exit and leaderboard buttons over a full-screen background.
 */
public class GameOverScreen implements Screen {
    private FiveLinkGame game;
    private o_2 batch;
    private Stage stage;
    private OrthographicCamera camera;

    private Texture backgroundTexture;
    private Image gameOverTitle;
    private Image restartButton;
    private Image exitButton;
    private Image leaderboardButton;

    public GameOverScreen(FiveLinkGame game) {
        this.game = game;
        buildStage();
    }

    private void buildStage() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        GameViewport viewport = new GameViewport(ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        stage = new Stage(viewport);
        // setInputProcessor runs in the constructor, so merely creating this screen redirects
        // input to its stage, even before it is shown.
        Gdx.d.setInputProcessor(stage);
        Gdx.d.f(true);
        batch = new o_2();

        // 加载背景图片
        backgroundTexture = new Texture(Gdx.e.a("mainbg.png"));
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        backgroundTexture.setFilter(textureFilter, textureFilter);

        String gameOverTitlePath = ResourcePathUtils.getPath(ScreenConfig.activity, "game_over_title.png");
        String exitButtonPath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_exit.png");
        String leaderboardButtonPath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_leadboard.png");
        Texture gameOverTitleTexture = AssetLoader.loadTexture(gameOverTitlePath);
        Texture exitButtonTexture = AssetLoader.loadTexture(exitButtonPath);
        Texture leaderboardButtonTexture = AssetLoader.loadTexture(leaderboardButtonPath);
        gameOverTitle = new Image(gameOverTitleTexture);
        // The int cast applies before the halving, so the result truncates: a difference of 179
        // gives 89.
        int titleX = (int) (ScreenConfig.gameWidth - gameOverTitle.W()) / 2;
        int titleY = (int) (ScreenConfig.gameHeight - gameOverTitle.I()) - 100;
        gameOverTitle.I0(titleX, titleY);
        String continuePath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_restart.png");

        Texture restartNewGameTexture = new Texture(Gdx.e.a(continuePath));
        restartNewGameTexture.setFilter(textureFilter, textureFilter);
        restartButton = new Image(restartNewGameTexture);
        // Exit and leaderboard reuse this x, so all three buttons share one x value instead of
        // each being centered on its own.
        int x = (int) (ScreenConfig.gameWidth - restartButton.W()) / 2;
        int y = (int) (ScreenConfig.gameHeight - restartButton.I()) / 2 + 50;
        restartButton.I0(x, y);
        restartButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // Each restart builds a fresh GameScreen and turns the banner on; c() below turns
                // it off.
                game.setScreen(new GameScreen(game));
                // 显示广告
                AdManager.showBanner(ScreenConfig.mainActivity, true);
                return true;
            }
        });

        exitButton = new Image(exitButtonTexture);
        exitButton.I0(x, y - restartButton.I() - 20);
        exitButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new MainMenuScreen(game));
                return true;
            }
        });

        leaderboardButton = new Image(leaderboardButtonTexture);
        // Leaderboard is placed from exit, which is placed from restart, so moving restart shifts
        // the whole column.
        leaderboardButton.I0(x, exitButton.Z() - exitButton.I() - 20);
        leaderboardButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                LeaderboardManager.getInstance().showLeaderboardsWithSignIn();
                return true;
            }
        });

        stage.T0(gameOverTitle);
        stage.T0(restartButton);
        stage.T0(exitButton);
        stage.T0(leaderboardButton);
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {
        AdManager.showBanner(ScreenConfig.mainActivity, false);
    }

    @Override
    public void render(float delta) {
        Gdx.g.glClearColor(0, 0, 0, 1);
        Gdx.g.glClear(16384);
        camera.r();
        // The background is drawn with the camera before the stage, so the stage's actors land on
        // top of it.
        batch.P0(camera.f);
        batch.f();
        batch.draw(backgroundTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        batch.c();
        stage.act(Gdx.b.n());
        stage.d1();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void g() {
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
    }
}
