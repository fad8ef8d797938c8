/*
 * A pause overlay built as a scene2d group over the full game area: a dimming shadow, a centered
 * panel and three stacked localized buttons. Each button forwards to the owning GameScreen, which
 * resumes, restarts or leaves the game. The dialog owns its five textures, so once dismiss has run
 * this instance cannot be drawn again.
 */
package com.torveren.fivelink.dialog;

import com.aig.toolkit.utils.ResourceUtils;
import com.selnonia.engine.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.fivelink.screen.GameScreen;

public class PauseDialog extends Group {
    /**
     * Stretched over the whole game area behind the panel in draw.
     */
    private Texture shadowTexture;
    private Texture backgroundTexture;
    private Texture btnContinue, btnRestart, btnExit;
    /**
     * Panel origin worked out once in buildUi and reused by draw and the button layout.
     */
    private float backgroundX;
    private float backgroundY;
    private ImageButton continueButton;
    private ImageButton restartButton;
    private ImageButton exitButton;
    private GameScreen screen;

    public PauseDialog(GameScreen screen) {
        // Spanning the full game size lets the group cover the board beneath it.
        setBounds(0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        this.screen = screen;
        buildUi();
    }

    private void buildUi() {
        shadowTexture = AssetLoader.loadTexture("img/dialog_shadow.png");
        // 设置弹出框的背景
        String pauseBgPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "game_pause_bg.png");
        backgroundTexture = AssetLoader.loadTexture(pauseBgPath);

        // 计算背景位置
        backgroundX = ScreenConfig.gameWidth / 2 - backgroundTexture.getWidth() / 2;
        // Texture sizes are ints, so both origins use integer division: a game height of 873 and a
        // 401-high panel give 436 - 200 = 236.
        backgroundY = ScreenConfig.gameHeight / 2 - backgroundTexture.getHeight() / 2;

        //加载图片资源,并设置过滤器
        String btnContinuePath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_continue.png");
        String btnRestartPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_restart.png");
        String btnExitPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "btn_exit.png");
        // Button textures are created here rather than through AssetLoader, so each new dialog
        // makes three fresh ones, released with the others by dismiss. Linear filtering keeps them
        // smooth when scaled.
        btnContinue = new Texture(Gdx.files.internal(btnContinuePath));
        btnRestart = new Texture(Gdx.files.internal(btnRestartPath));
        btnExit = new Texture(Gdx.files.internal(btnExitPath));
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        btnContinue.setFilter(textureFilter, textureFilter);
        btnRestart.setFilter(textureFilter, textureFilter);
        btnExit.setFilter(textureFilter, textureFilter);
        //创建textureRegion
        TextureRegion btnContinueTextureRegion = new TextureRegion(btnContinue);
        TextureRegion btnRestartTextureRegion = new TextureRegion(btnRestart);
        TextureRegion btnExitTextureRegion = new TextureRegion(btnExit);
        //创建drawable
        TextureRegionDrawable btnContinueDrawable = new TextureRegionDrawable(btnContinueTextureRegion);
        TextureRegionDrawable btnRestartDrawable = new TextureRegionDrawable(btnRestartTextureRegion);
        TextureRegionDrawable btnExitDrawable = new TextureRegionDrawable(btnExitTextureRegion);
        continueButton = new ImageButton(btnContinueDrawable);
        restartButton = new ImageButton(btnRestartDrawable);
        exitButton = new ImageButton(btnExitDrawable);

        // Continue sits 200 units below the panel's top edge, and each later button goes 30 below
        // the one above, all centered horizontally.
        float continueButtonY = backgroundY + backgroundTexture.getHeight() - 200;
        continueButton.setPosition((ScreenConfig.gameWidth - continueButton.getWidth()) / 2, continueButtonY);
        continueButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 关闭弹框并恢复游戏
                screen.dismissDialog();
                screen.resumeGame();
                // Returning true marks the touch handled and keeps this listener for the rest of
                // the touch.
                return true;
            }
        });
        restartButton.setPosition((ScreenConfig.gameWidth - restartButton.getWidth()) / 2, continueButtonY - continueButton.getHeight() - 30);
        restartButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 关闭弹框并重新开始游戏
                screen.dismissDialog();
                // Same as continue, with the board reset between closing and resuming.
                screen.resetBoard();
                screen.resumeGame();
                return true;
            }
        });
        exitButton.setPosition((ScreenConfig.gameWidth - exitButton.getWidth()) / 2, restartButton.getY() - restartButton.getHeight() - 30);
        // Exit hands straight to goToMenu without calling dismissDialog first.
        exitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 退出游戏返回主菜单
                screen.goToMenu();
                return true;
            }
        });
        addActor(continueButton);
        addActor(restartButton);
        addActor(exitButton);
    }

    /**
     * The dialog's view while it is on a stage, else null.
     */
    public Group getDialogView() {
        // Callers can test the result against null to learn whether the dialog is showing.
        return getStage() != null ? this : null;
    }

    /**
     * Takes the dialog off the stage and releases its textures, since each pause builds a new one.
     */
    public void dismiss() {
        // Removing first takes the group out of the stage's draw pass before its textures are
        // disposed.
        remove();
        for (Texture texture : new Texture[]{shadowTexture, backgroundTexture, btnContinue, btnRestart, btnExit}) {
            texture.dispose();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Layer order: the shadow stretched full screen, then the panel at its native size, then
        // super.draw paints the buttons on top.
        batch.draw(shadowTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        //绘制背景
        batch.draw(backgroundTexture, backgroundX, backgroundY);
        super.draw(batch, parentAlpha);
    }
}
