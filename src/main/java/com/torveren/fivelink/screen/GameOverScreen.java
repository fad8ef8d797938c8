/*
 * The end-of-game screen: a background, a localized title and three buttons stacked under the
 * centre that start a new GameScreen, return to the main menu or open the leaderboard. All scene
 * objects and textures are made in the constructor, which also takes input, so the screen is live
 * as soon as it is built. show hides the ad banner, a restart turns it back on, and dispose frees
 * the stage, batch and five textures.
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.torveren.fivelink.ad.AdManager;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.leadboard.LeaderboardManager;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameOverScreen implements Screen {
    /**
     * Used by the button listeners to switch screens.
     */
    private FiveLinkGame game;
    private SpriteBatch batch;
    private Stage stage;
    private OrthographicCamera camera;

    private Texture backgroundTexture;
    private Texture gameOverTitleTexture, exitButtonTexture, leaderboardButtonTexture, restartNewGameTexture;
    private Image gameOverTitle;
    private Image restartButton;
    private Image exitButton;
    private Image leaderboardButton;

    public GameOverScreen(FiveLinkGame game) {
        this.game = game;
        buildStage();
    }

    private void buildStage() {
        // The camera only projects the background drawn through batch; the stage keeps its own
        // StretchViewport.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        StretchViewport viewport = new StretchViewport(ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        stage = new Stage(viewport);
        // Input goes to this stage at construction, before show runs, and the back key is kept
        // from the system.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        batch = new SpriteBatch();

        // 加载背景图片
        backgroundTexture = new Texture(Gdx.files.internal("mainbg.png"));
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        backgroundTexture.setFilter(textureFilter, textureFilter);

        String gameOverTitlePath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "game_over_title.png");
        String exitButtonPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_exit.png");
        String leaderboardButtonPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_leadboard.png");
        gameOverTitleTexture = AssetLoader.loadTexture(gameOverTitlePath);
        exitButtonTexture = AssetLoader.loadTexture(exitButtonPath);
        leaderboardButtonTexture = AssetLoader.loadTexture(leaderboardButtonPath);
        gameOverTitle = new Image(gameOverTitleTexture);
        // The int cast binds before the halving, so a 300-by-100 title gives x = 180 / 2 = 90 and
        // y = 873 - 100 - 100 = 673, 100 below the top.
        int titleX = (int) (ScreenConfig.gameWidth - gameOverTitle.getWidth()) / 2;
        int titleY = (int) (ScreenConfig.gameHeight - gameOverTitle.getHeight()) - 100;
        gameOverTitle.setPosition(titleX, titleY);
        String restartPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_restart.png");

        restartNewGameTexture = new Texture(Gdx.files.internal(restartPath));
        restartNewGameTexture.setFilter(textureFilter, textureFilter);
        restartButton = new Image(restartNewGameTexture);
        int x = (int) (ScreenConfig.gameWidth - restartButton.getWidth()) / 2;
        // Restart is centered and lifted 50 above the middle: an 80-high button on an 873-high
        // game gives 793 / 2 = 396, plus 50 = 446.
        int y = (int) (ScreenConfig.gameHeight - restartButton.getHeight()) / 2 + 50;
        restartButton.setPosition(x, y);
        restartButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each restart builds a fresh GameScreen and turns the banner on; show() below
                // turns it off.
                game.setScreen(new GameScreen(game));
                // 显示广告
                AdManager.showBanner(ScreenConfig.mainActivity, true);
                return true;
            }
        });

        exitButton = new Image(exitButtonTexture);
        // Exit and leaderboard reuse restart's x and stack 20 units apart downward, so the three
        // line up only if their images share a width.
        exitButton.setPosition(x, y - restartButton.getHeight() - 20);
        exitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new MainMenuScreen(game));
                return true;
            }
        });

        leaderboardButton = new Image(leaderboardButtonTexture);
        leaderboardButton.setPosition(x, exitButton.getY() - exitButton.getHeight() - 20);
        leaderboardButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LeaderboardManager.getInstance().showLeaderboardsWithSignIn();
                return true;
            }
        });

        stage.addActor(gameOverTitle);
        stage.addActor(restartButton);
        stage.addActor(exitButton);
        stage.addActor(leaderboardButton);
    }

    /**
     * Nothing is released here; FiveLinkGame disposes this screen on the frame after it is
     * replaced.
     */
    @Override
    public void hide() {

    }

    @Override
    public void show() {
        AdManager.showBanner(ScreenConfig.mainActivity, false);
    }

    @Override
    public void render(float delta) {
        // Each frame clears to black, draws the full-screen background with the camera's
        // projection, then lets the stage act and draw the title and buttons over it.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(backgroundTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        batch.end();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
        // Disposes the textures from AssetLoader as well as those made here, plus the stage and
        // batch built in buildStage.
        stage.dispose();
        batch.dispose();
        for (Texture texture : new Texture[]{backgroundTexture, gameOverTitleTexture, exitButtonTexture, leaderboardButtonTexture, restartNewGameTexture}) {
            texture.dispose();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
