/*
 * Runs one round of the bead board. The constructor builds the stage, textures, the GameModel,
 * fonts and sounds. Each render frame first checks for a full board, then draws the background,
 * preview row, board and HUD through the SpriteBatch, polls the touch and draws the stage. A
 * touched bead with a texture becomes the selection. A later touch on a cell without one asks
 * boardLogic for a path, moves a copy of the bead along it with startMove and moveBeadTo, then
 * lets processBeadMatch clear lines or place the next beads. Game over saves the score, switches
 * to GameOverScreen and submits scores.
 */
package com.torveren.fivelink.screen;

import android.graphics.Point;

import com.aig.debuglog.DebugLog;
import com.aig.toolkit.utils.ResourceUtils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.torveren.fivelink.R;
import com.torveren.fivelink.ad.AchievementUnlocker;
import com.torveren.fivelink.ad.GameStats;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.fivelink.dialog.PauseDialog;
import com.torveren.leadboard.LeaderboardManager;
import game.beads.BoardModel;
import game.beads.GameModel;
import board.Bead;
import board.Board;

import java.util.List;

public class GameScreen implements Screen{
	private static final String TAG = "GameScreen";
	private FiveLinkGame game;
	private Stage stage;
	private SpriteBatch batch; // 渲染器
	private OrthographicCamera camera; // 摄像机
	private Texture bgTexture; // 背景
	private Texture pauseTexture;
	private Texture scoreTexture;
	private Texture nextTexture;
	private Texture undoTexture;
	private ImageButton pauseButton;
	private Image scoreImage;
	private Image hintImage;
	private Image undoImage;
	/**
	 * Built in initUi from the same Board and board offsets; it answers hit tests, paths, matches,
	 * scores and the preview beads.
	 */
	private BoardModel boardLogic; // 游戏逻辑处理类
	private Texture lightGridTexture;
	private Board board; // 存放游戏上各个珠的数据
	private int paddingRight = 20;
	private int paddingTop = 20;
	private int paddingLeft = 20;
	private int paddingBottom = 20;
	/**
	 * Set in initUi to the undo image's y, so the preview row lines up with that image.
	 */
	private float nextRowY = 0; // 下一步预览区域的 y轴
	/**
	 * initUi resets this to 0, and drawBoard adds a further 6 to every column's x.
	 */
	private float boardOffsetX = 6;
	private float boardOffsetY = 0;
	private boolean inputEnabled = true;
	private boolean paused = false; // 游戏是否暂停 true 暂停中 false 游戏中
	private int level = 1;
	/**
	 * Read once in loadFonts and drawn by drawHud; it is not re-read during play.
	 */
	private int highScore = 0; // 最高分
	/**
	 * When false, beads that are selected or highlighted get the lightGridTexture halo in
	 * drawBoard; handleTouch sets it false on each selection.
	 */
	private boolean highlightEnabled = true; // 是否开启点亮,默认开启
	private BitmapFont scoreFont;
	private BitmapFont bonusFont;
	private BitmapFont levelFont;
	private BitmapFont hintFont;
	private Music menuMusic;
	private Sound selectedSound;
	private Sound destroySound;
	private PauseDialog pauseDialog;
	private ImageButton resumeButton;
	private ImageButton restartButton;
	private ImageButton exitButton;
	private Bead selectedBead; // 已选中的珠子，即用户手动选中的需要移动的珠子
	private Bead targetBead; // 接收移动的珠子
	/**
	 * The last intermediate path cell painted by moveBeadTo, which clears it before painting the
	 * next cell.
	 */
	private Point targetPoint;
	/**
	 * Holds the moving bead's texture and symbol after startMove has emptied the source cell.
	 */
	private Bead movingBeadCopy;
	private List<Bead> newBeads;
	private List<Point> pendingPoints; // 移动路径上的路点
	private Group pauseDialogGroup;
	/**
	 * The Board must exist before initUi, because initUi hands it to the GameModel.
	 */
	public GameScreen(FiveLinkGame game) {
		this.game = game;

		board = new Board();
		initUi();
		//初始化地上面的分数文字
		loadFonts();
		//加载载声效
		loadSounds();
	}
	private void playSelectSound() {
		if(GameSettings.isSoundEnabled()){
			selectedSound.play();
		}
	}
	/**
	 * submitScore runs after the screen switch and still reads boardLogic for the achievement
	 * score.
	 */
	private void showGameOver(){
		game.setScreen(new GameOverScreen(game));
		submitScore();
		GameStats.logPlayEndTime();
	}
	private void showPauseDialog(){
		paused = true;
		pauseDialog = new PauseDialog(this);
		stage.addActor(pauseDialog);
	}
	/**
	 * The leaderboard gets the stored high score, which gameOver has just passed the final score
	 * to, while the current-achievement unlock uses the live score from boardLogic.
	 */
	private void submitScore(){
		int score = GameSettings.getHighScore();
		String leaderboardId = ScreenConfig.mainActivity.getResources().getString(R.string.leaderboard);
		LeaderboardManager.getInstance().submitScore(score,leaderboardId );
		AchievementUnlocker.unlockCurrentAchievement(ScreenConfig.mainActivity, boardLogic.getScore());
		AchievementUnlocker.unlockInitialAchievements(ScreenConfig.mainActivity);
	}
	 
	/**
	 * This is polled once per frame while the screen is held, so a held touch repeats its action
	 * every frame. The converted and resolution values are only logged; the hit test uses
	 * getBeadAt.
	 */
	private void handleTouch(){
		if(!Gdx.input.isTouched()){
			return;
		}
		if(paused){
			return;
		}
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		DebugLog.log(TAG,"x = "+x);
		DebugLog.log(TAG, "y = "+y);
		DebugLog.log(TAG, "mPauseImage.getX() = "+pauseButton.getX());
		DebugLog.log(TAG, "mPauseImage.getX()+W = "+(pauseButton.getX()+pauseButton.getWidth())); 
		DebugLog.log(TAG, "mPauseImage.getY() = "+pauseButton.getY());
		DebugLog.log(TAG, "mPauseImage.getY()+H = "+(pauseButton.getY() + pauseButton.getHeight()));
		
		float convertedX = x;
		float convertedY = Gdx.graphics.getHeight()-y;
		DebugLog.log(TAG, "convertedX:"+convertedX+" convertedY:"+convertedY);
		float resolutionX = convertedX*(board.scale);
		float resolutionY = convertedY*(board.scale);
		DebugLog.log(TAG, "resolutionX:"+resolutionX+" resolutionY:"+resolutionY);
		float finalX = resolutionX;
		float finalY = resolutionY;
		DebugLog.log(TAG, "finalX:"+finalX+" finalY:"+finalY);
		Bead tappedBead = boardLogic.getBeadAt(convertedX, y);
		// A textured cell replaces any earlier selection, which lets the player switch beads
		// before moving.
		if(tappedBead!=null&&tappedBead.getTexture()!=null&&inputEnabled){
			setSelectedBead(tappedBead);
			setHighlightEnabled(false);
			playSelectSound();
		}else if(tappedBead!=null){
			if(getSelectedBead()!=null){
				// An empty path means the target is unreachable, and the selection stays as it is.
				pendingPoints = boardLogic.findPath(getSelectedBead(),tappedBead);
				if(!pendingPoints.isEmpty()){
					// startMove must run first, since moveBeadTo reads targetBead and
					// movingBeadCopy.
					startMove(tappedBead);
					inputEnabled = true;
					// Every waypoint is applied within this one frame, so the bead ends up at the
					// target before the next draw.
					while(!pendingPoints.isEmpty()){
						moveBeadTo(pendingPoints.remove(0));
					}
					// Action 1 marks a finished move: if it completes no line, the preview beads
					// are placed.
					processBeadMatch(1);
				}
			}
		}
	}
	/**
	 * The x positions 120, 350 and 250 are fixed game units. The y values hang from the score
	 * image, and the level is recomputed just before it is drawn.
	 */
	private void drawHud(){
		int score = boardLogic.getScore();
		int y = (int)(scoreImage.getY()+scoreFont.getLineHeight());
		scoreFont.draw(batch, score+"",120,y);
		int y2 = (int)(scoreImage.getY()+bonusFont.getLineHeight()); 
		bonusFont.draw(batch, highScore+"", 350, y2); 
		updateLevel();
		int y3 = (int)(scoreImage.getY()+scoreImage.getHeight()-levelFont.getLineHeight()/2); 
		levelFont.draw(batch, "Lv" + level , 250, y3);
	}
	/**
	 * If collectMatches reports a line, it is cleared and no new beads appear. Otherwise action 1
	 * places the beads from advanceDisplay, and a null result ends the game. Any other action only
	 * ends the game when no empty cell is left.
	 */
	private void processBeadMatch(int action){
		boolean scanBead = boardLogic.collectMatches(action);
		DebugLog.log(TAG, "scanBead:"+scanBead);
		if(scanBead){
			boardLogic.clearHighlights();
			inputEnabled = true;
			DebugLog.log(TAG, "clearBead");
			playDestroySound();
		}else if(action==1){
			newBeads = boardLogic.advanceDisplay();
			if(newBeads!=null){
				while(!newBeads.isEmpty()){
					placeBead(newBeads.remove(0));
				}
				DebugLog.log(TAG, "displayBead");
			}else{
				gameOver();
				inputEnabled = true;
				DebugLog.log(TAG, "gameover");
			}
		}else{
			if(boardLogic.getEmptyCells().size()==0){
				gameOver();
				DebugLog.log(TAG, "getEmptyBeads == 0 ");
			}
			inputEnabled = true;
		}
	}
	/**
	 * Score bands: 0–29 gives level 1, 30–69 level 2, 70–119 level 3, 120–179 level 4, and 180 or
	 * more level 5. For example, a score of 95 gives level 3.
	 */
	private void updateLevel(){
		int score = boardLogic.getScore();
		if(score>=180){
			level = 5;
		}else if(score>=120){
			level = 4;
		}else if(score>=70){
			level = 3;
		}else if(score>=30){
			level = 2;
		}else{
			level = 1;
		}
	}
	/**
	 * Runs every frame from render, so a board with no empty cells ends the game even without a
	 * touch.
	 */
	private void checkEmptyBeads(){
		if(boardLogic.getEmptyCells().size()==0){
			DebugLog.log(TAG, "empty beads is 0");
			gameOver();
		}
	}
	private void playDestroySound() {
		if(GameSettings.isSoundEnabled()){
			destroySound.play();
		}
	}
	/**
	 * Preview beads are drawn at 70% of the cell size, starting at x=100. With cellWidth 60, each
	 * is 42 wide, bead i sits at 100+42i, and the row is lifted 6 units above nextRowY.
	 */
	private void drawNextBeads(){
		List<Bead> nextBeads = boardLogic.getNextBeads();
		if(nextBeads ==null){
			return;
		}
		float staticBeadScale = 0.7f;
		float staticCellWidth = board.cellWidth*staticBeadScale;
		float staticCellHeight = board.cellHeight*staticBeadScale;
		for(int i = 0; i < nextBeads.size(); i++){
			Texture nextBeadTexture = nextBeads.get(i).getTexture();
			batch.draw(nextBeadTexture, i*staticCellWidth+100, nextRowY+0.1f*board.cellWidth, staticCellWidth, staticCellHeight);
		}
	}
	private void drawBoard() {
		// Both loops use beads.length, so the grid must be square.
		for (int col = 0; col < board.beads.length; col++) {
			for (int row = 0; row < board.beads.length; row++) {
				// The first index is the column (x) and the second the row (y), which matches
				// placeBead's beads[bead.x][bead.y].
				Bead bead = board.beads[col][row];
				if (bead.getTexture() != null) {
					List<Point> highlights = boardLogic.getHighlights();
					// A bead counts as lit if it is the selection or its (x, y) is in the model's
					// highlight list.
					if(bead.equals(selectedBead)||highlights.contains(new Point(bead.x,bead.y))){
						if(highlightEnabled){
							batch.draw(bead.getTexture(), boardOffsetX+6 + col * board.cellWidth, boardOffsetY+ row * board.cellHeight);
						}else{
							batch.draw(bead.getTexture(), boardOffsetX+6 + col * board.cellWidth, boardOffsetY+(row) * board.cellHeight);
							// The halo is 1.5 cells wide and shifted back by a quarter of
							// cellWidth, so it overhangs each side equally. With cellWidth 60, it
							// starts 15 units left of and below the bead and spans 90 units.
							batch.draw(lightGridTexture, boardOffsetX+6 + col * board.cellWidth- board.cellWidth/4, boardOffsetY + row * board.cellHeight- board.cellWidth/4, 1.5f * board.cellWidth, 1.5f * board.cellHeight);
						}
					}else{
						batch.draw(bead.getTexture(), boardOffsetX+6 + col * board.cellWidth, boardOffsetY+(row) * board.cellHeight);
					}
				}
			}
		}
	}
	private void gameOver(){
		// Saving comes before showGameOver, because submitScore reads the high score from
		// GameSettings.
		GameSettings.saveHighScore(boardLogic.getScore());
		showGameOver();
	}
	private void loadFonts(){
		// The high score is cached here with the fonts, which is the only place highScore is
		// loaded.
		highScore = GameSettings.getHighScore();
		scoreFont = new BitmapFont(Gdx.files.internal("fonts/font1.fnt"), 
				 Gdx.files.internal("fonts/font1.png"),
				 false 
				 ); 
		bonusFont = new BitmapFont(Gdx.files.internal("fonts/font2.fnt"), 
				 Gdx.files.internal("fonts/font2.png"),
				 false
				 ); 
		
		hintFont = new BitmapFont(Gdx.files.internal("fonts/font3.fnt"), 
				 Gdx.files.internal("fonts/font3.png"),
				 false
				 ); 
		
		levelFont = new BitmapFont(Gdx.files.internal("fonts/font4.fnt"), 
				 Gdx.files.internal("fonts/font4.png"),
				 false
				 ); 
	}
	private void loadSounds(){
		// Music is created only if enabled at construction. Otherwise menuMusic stays null, which
		// hide and dispose check for.
		if(GameSettings.isMusicEnabled()){
			menuMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/menuBG.mp3"));
			if(!menuMusic.isPlaying()){
				 menuMusic.setLooping(true);
				 menuMusic.play();
			 }
		}
		selectedSound = Gdx.audio.newSound(Gdx.files.internal("sounds/selected.mp3"));
		destroySound = Gdx.audio.newSound(Gdx.files.internal("sounds/playing_piece_destroy.mp3"));
	}
	/**
	 * The stretch viewport and the y-up camera share the gameWidth by gameHeight space, so all
	 * layout below is in game units.
	 */
	private void initUi(){
		// Create the viewport
		StretchViewport viewport = new StretchViewport(ScreenConfig.gameWidth, ScreenConfig.gameHeight);
		
		// Create the stage
		stage = new Stage(viewport);
		
		// 渲染器，在要显示图片的地方调用其 draw() 方法，然后再一次性地渲染到屏幕上
		batch = new SpriteBatch();
		// orthographic projection（即，俯视图）
		camera = new OrthographicCamera(); // 定义screen时创建摄像机
		camera.setToOrtho(false, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
		//关卡背景图片
		bgTexture = new Texture(Gdx.files.internal("gamebg.png"));
		bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		lightGridTexture = new Texture(Gdx.files.internal("img/lightgrid.png"));
		lightGridTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		pauseTexture=new Texture(Gdx.files.internal("img/pause_btn.png"));
		pauseTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		pauseButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(pauseTexture)));
		// The pause button is placed at the top-right corner, inset by the right and top padding.
		pauseButton.setPosition(ScreenConfig.gameWidth-pauseButton.getWidth()-paddingRight, 
				ScreenConfig.gameHeight-pauseButton.getHeight()-paddingTop);
		// Returning true claims the touch. While paused, handleTouch ignores board touches until
		// resumeGame.
		pauseButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				showPauseDialog();
				return true;
			}
		});
		
		String scorePath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "score.png");
		scoreTexture = new Texture(Gdx.files.internal(scorePath));
		scoreTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		scoreImage = new Image(scoreTexture);
		scoreImage.setPosition(0+paddingLeft, ScreenConfig.gameHeight-scoreImage.getHeight()-paddingTop);
		
		String nextPath = ResourceUtils.getLocalizedPath(ScreenConfig.activity, "next.png");
		nextTexture = new Texture(Gdx.files.internal(nextPath));
		nextTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		
		
		undoTexture=new Texture(Gdx.files.internal("img/undo_btn.png"));
		undoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		undoImage = new Image(undoTexture);
		// The undo image is never added to the stage; only its y is used, for nextRowY.
		undoImage.setPosition(ScreenConfig.gameWidth-undoImage.getWidth()-paddingRight, 
				 scoreImage.getY()-undoImage.getHeight()-40);
		
		nextRowY = undoImage.getY();
		boardOffsetX = 0;
		// This puts the board origin 13 units above the bottom of the NEXT label that render draws
		// at scoreImage.y − nextHeight − 40.
		boardOffsetY = scoreImage.getY()-nextTexture.getHeight()-40+13 ;
		boardLogic = new GameModel(board,boardOffsetX,boardOffsetY);
		
		stage.addActor(pauseButton);
		stage.addActor(scoreImage);
		
		// Only the pause button and the score image go through the stage; board touches are polled
		// directly in handleTouch.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
	/**
	 * The button's position is read relative to pauseDialogGroup, and edges do not count as hits.
	 * With the group at (100,200) and a 50×40 button at (20,30), a hit needs 120<x<170 and
	 * 230<y<270.
	 */
	private boolean isButtonHit(ImageButton button,float x,float y){
		DebugLog.log(TAG,"button x["+button.getX()+","+(button.getX()+button.getWidth())+"]");
		DebugLog.log(TAG,"button y["+button.getY()+","+(button.getY()+button.getHeight())+"]");
		DebugLog.log(TAG,"button width = "+button.getWidth());
		DebugLog.log(TAG,"button height = "+button.getHeight());
		DebugLog.log(TAG,"mPauseDialog x = "+pauseDialogGroup.getX());
		DebugLog.log(TAG,"mPauseDialog y = "+pauseDialogGroup.getY());
		if(x>(button.getX()+pauseDialogGroup.getX())&&
				x<(button.getX()+pauseDialogGroup.getX()+button.getWidth())&&
				y>(button.getY()+pauseDialogGroup.getY())&&
				y<(button.getY()+pauseDialogGroup.getY()+button.getHeight())){
			return true;
		}
		return false;
	}
	
	/**
	 * 重置面板中的珠子
	 */
	public void resetBoard(){
		boardLogic.reset();  
	}
	/**
	 * 设置是否开启点亮 
	 * @param highlightEnabled
	 */
	public void setHighlightEnabled(boolean highlightEnabled){
		this.highlightEnabled = highlightEnabled;
	}
	/**
	 * 设置已经选中的珠子
	 * @param bead
	 */
	public void setSelectedBead(Bead bead){
		this.selectedBead = bead;
	}
	/**
	 * 珠子开始移动 
	 * @param targetBead
	 */
	public void startMove(Bead targetBead){
		// selectedBead must be non-null here; afterwards the selection is cleared, so the next
		// touch starts a new selection.
		this.targetBead = targetBead;
		// The texture and symbol are copied before the source cell is cleared. Swapping these
		// steps would lose the bead.
		movingBeadCopy = new Bead();
		movingBeadCopy.setTexture(selectedBead.getTexture());
		movingBeadCopy.symbol = selectedBead.symbol;
		selectedBead.setTexture(null);
		selectedBead = null;
	}
	/**
	 * 返回主页
	 */
	public void goToMenu(){
		game.setScreen(new MainMenuScreen(game));
	}
	@Override
	public void show() { 	
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  
		
		// checkEmptyBeads runs before drawing, and handleTouch runs after batch.end, so a move
		// made this frame is first drawn on the next frame. The stage is drawn last, so the pause
		// dialog covers the board.
		camera.update();
		batch.setProjectionMatrix(camera.combined); // 设置画面用哪个摄像机
		
		checkEmptyBeads();
		
		batch.begin();
		//绘制关卡背景图片
		batch.draw(bgTexture, 0, 0, ScreenConfig.gameWidth, ScreenConfig.gameHeight);
		//绘制next文字
		batch.draw(nextTexture, 0, scoreImage.getY()-nextTexture.getHeight()-40);
		//绘制下一步
		drawNextBeads();
		//绘制棋盘
		drawBoard();
		//绘制当前的分数和关数
		drawHud();
		batch.end();
		//检测处理触屏事件
		handleTouch();
		//绘制暂停面板
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		// Stopping the music may throw; the exception is printed and the screen change goes on.
		try {
			if(menuMusic!=null){
				menuMusic.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dispose() { 
		// An open pause dialog and the beads on the board and in the preview go with the screen.
		if(pauseDialog!=null){
			dismissDialog();
		}
		for(Bead[] column : board.beads){
			for(Bead bead : column){
				if(bead.getTexture()!=null){
					bead.getTexture().dispose();
				}
			}
		}
		for(Bead next : boardLogic.getNextBeads()){
			next.getTexture().dispose();
		}
		stage.dispose();
		batch.dispose();
		// The six textures loaded in initUi are disposed here, along with the four fonts and both
		// sounds below.
		for(Texture texture : new Texture[]{bgTexture, lightGridTexture, pauseTexture, scoreTexture, nextTexture, undoTexture}){
			texture.dispose();
		}
		for(BitmapFont font : new BitmapFont[]{scoreFont, bonusFont, hintFont, levelFont}){
			font.dispose();
		}
		selectedSound.dispose();
		destroySound.dispose();
		if(menuMusic!=null){
			menuMusic.dispose();
		}
	}
	public void placeBead(Bead bead) {
		// Only the texture and symbol are copied into the existing cell. The bead from the list
		// is not stored.
		board.beads[bead.x][bead.y].setTexture(bead.getTexture());
		board.beads[bead.x][bead.y].symbol = bead.symbol;
	}
	
	public Board getBoard(){
		return board;
	}
	public Bead getSelectedBead() {
		return selectedBead;
	}
	/**
	 * Example path A→B→C with C as the target: the B step paints B; the C step clears B, then
	 * writes the texture and symbol into C and resets targetPoint and targetBead for the next
	 * move.
	 */
	public void moveBeadTo(Point point) {
		if(targetPoint!=null){
			board.beads[targetPoint.x][targetPoint.y].setTexture(null);
		}
		if(!point.equals(new Point(targetBead.x,targetBead.y))){ 
			// Intermediate cells get only the texture. The symbol is written only at the target.
			board.beads[point.x][point.y].setTexture(movingBeadCopy.getTexture());
			targetPoint = point; 
		}else{
			board.beads[targetBead.x][targetBead.y].setTexture(movingBeadCopy.getTexture());
			board.beads[targetBead.x][targetBead.y].symbol = movingBeadCopy.symbol;
			targetPoint = null;
			targetBead = null;
		}
	}
	public void resumeGame(){
		// This clears the flag that handleTouch checks before acting on board touches.
		paused = false;
	}
	public void dismissDialog() {
		// pauseDialog must already exist; dismiss is called only if the dialog still has a view.
		if(pauseDialog.getDialogView()!=null){
			pauseDialog.dismiss();
		}
	} 
 
}
