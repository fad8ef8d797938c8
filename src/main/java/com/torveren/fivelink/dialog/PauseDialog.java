package com.torveren.fivelink.dialog;

import com.aig.toolkit.utils.ResourcePathUtils;
import com.selnonia.engine.AssetLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.i_2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.fivelink.screen.GameScreen;

/**
 * Pause overlay for GameScreen; every button acts through the screen passed in.
 */
public class PauseDialog extends Group {
    private Texture shadowTexture;
    private Texture backgroundTexture;
    private float backgroundX;
    private float backgroundY;
    private i_2 continueButton;
    private i_2 restartButton;
    private i_2 exitButton;
    private GameScreen screen;

    public PauseDialog(GameScreen screen) {
        // Uses ScreenConfig dimensions as they stand now, so ScreenConfig.adjustForScreen must
        // already have run.
        x0(0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        this.screen = screen;
        buildUi();
    }

    private void buildUi() {
        shadowTexture = AssetLoader.loadTexture("img/dialog_shadow.png");
        // 设置弹出框的背景
        String pauseBgPath = ResourcePathUtils.getPath(ScreenConfig.activity, "game_pause_bg.png");
        backgroundTexture = AssetLoader.loadTexture(pauseBgPath);

        // 计算背景位置
        backgroundX = ScreenConfig.gameWidth / 2 - backgroundTexture.Q0() / 2;
        backgroundY = ScreenConfig.gameHeight / 2 - backgroundTexture.u() / 2;

        //加载图片资源,并设置过滤器
        String btnContinuePath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_continue.png");
        String btnNewGamePath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_restart.png");
        String btnChoseleverPath = ResourcePathUtils.getPath(ScreenConfig.activity, "btn_exit.png");
        // Button textures are created here rather than through AssetLoader, so each new dialog
        // makes three fresh ones. Linear filtering keeps them smooth when scaled.
        Texture btnContinue = new Texture(Gdx.e.a(btnContinuePath));
        Texture btnRestart = new Texture(Gdx.e.a(btnNewGamePath));
        Texture btnExit = new Texture(Gdx.e.a(btnChoseleverPath));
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
        continueButton = new i_2(btnContinueDrawable);
        restartButton = new i_2(btnRestartDrawable);
        exitButton = new i_2(btnExitDrawable);

        // Restart and exit positions chain from the button above each, so changing continueButtonY
        // moves all three together.
        float continueButtonY = backgroundY + backgroundTexture.u() - 200;
        continueButton.I0((ScreenConfig.gameWidth - continueButton.W()) / 2, continueButtonY);
        continueButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // 关闭弹框并恢复游戏
                screen.dismissDialog();
                screen.resumeGame();
                return true;
            }
        });
        restartButton.I0((ScreenConfig.gameWidth - restartButton.W()) / 2, continueButtonY - continueButton.I() - 30);
        restartButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // 关闭弹框并重新开始游戏
                screen.dismissDialog();
                // Restart reuses this GameScreen through resetBoard rather than building a new
                // one.
                screen.resetBoard();
                screen.resumeGame();
                return true;
            }
        });
        exitButton.I0((ScreenConfig.gameWidth - exitButton.W()) / 2, restartButton.Z() - restartButton.I() - 30);
        exitButton.s(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // 退出游戏返回主菜单
                screen.goToMenu();
                return true;
            }
        });
        e1(continueButton);
        e1(restartButton);
        e1(exitButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Order matters: the shadow covers the whole game area, then the panel is drawn, then
        // super.draw puts the buttons on top.
        batch.draw(shadowTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
        //绘制背景
        batch.draw(backgroundTexture, backgroundX, backgroundY);
        super.draw(batch, parentAlpha);
    }
}
