/*
 * Runs one stage of a side-scrolling shooter on a SurfaceView, with a game loop on its own thread.
 * resume starts a thread whose run loop calls update, draw and control (a 17 ms sleep) for as long
 * as playing is true, and pause clears the flag and joins that thread. update moves the player and
 * its two helpers, scrolls the stars, advances the shots and resolves collisions, then
 * stage_1_update decides how many slots of each preallocated enemy array are active, based on the
 * counter oldurme_sayisi. Touch events on the UI thread drive the joystick, the elektro button and
 * the game-over buttons. The rewarded-ad callback restores lives through the static fields, and
 * once the dead boss has fallen off the screen the stage is saved to SharedPreferences and the
 * Activity finishes.
 */
package com.prisabex.space;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.prisabex.space.stage1.Boss1;
import com.prisabex.space.stage1.Boss1_child;
import com.prisabex.space.stage1.Enemy;
import com.prisabex.space.stage1.Little_Enemy;

import java.util.ArrayList;

/**
 * Implements Runnable so that this object is the body of the game thread, and
 * RewardedVideoAdListener so that the ad callbacks below arrive here.
 */
public class GameView extends SurfaceView implements Runnable, RewardedVideoAdListener {

    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so each new GameView replaces the shared instance with the one it fetches in its
     * constructor.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Lives shown in the HUD. Each contact with an enemy lowers it by one, a value of zero or less
     * switches stage_1_update into game over, and the constructor and onRewarded set it back to 2.
     */
    public static int player_can;
    /**
     * Once true, update moves the play button off screen to x = -1200 and centres the exit button
     * under the game-over text.
     */
    public static boolean odul_alindi_mi;
    /**
     * Number of stored elektro charges, read from SharedPreferences in the constructor and shown
     * next to the elektro button.
     */
    public static int elektrocount;
    private int ekran_genisligi, ekran_yuksekligi;
    /**
     * Written by pause and resume on the UI thread and read by the loop thread; volatile makes the
     * loop see the change on its next check.
     */
    volatile boolean playing;
    private Thread gameThread = null;
    private SurfaceHolder surfaceHolder;
    private Canvas canvas;
    private Joystick joystick;
    private Paint paint, paint2, paint3;
    private Player player;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    private Boom boom;
    private bullet1[] bullets;
    private bullet2[] bullets2;
    private bullet3[] bullets3;
    private elektro[] elektros;
    private game_over_text[] game_over_texts;
    private stage_text[] stage_texts;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    /**
     * Each enemy array is sized once from the initial counts below (4). stage_1_update never sets
     * an active count above that size (its largest values are 4, 4, 4 and 1), so every loop
     * bounded by a count stays inside its array.
     */
    private Enemy[] enemies;
    private Little_Enemy[] littleEnemies;
    private Boss1_child[] boss1_childs;
    private Boss1[] boss1s;
    private Ekstra_silah[] ekstra_silahlar;
    private elektro_button elektro_button;
    private boolean elektro_aktif=false;

    /**
     * Id of the pointer that grabbed the stick. ACTION_MOVE follows only this pointer, and only
     * its lift releases the stick.
     */
    private int joystickPointerId = 0;
    /**
     * Incremented for every touch-down that does not grab the stick, including those that land
     * while the stick is already held.
     */
    private int numberOfSpellsToCast = 0;
    /**
     * alinan_ekstra_silah_sayisi counts pickups: one pickup makes bullets2 track bullets[0], and
     * two or more add bullets3 as well.
     */
    private int ekstra_silah_count = 1,alinan_ekstra_silah_sayisi=0;
    /**
     * These are active counts, not array lengths. Their starting values size the arrays in the
     * constructor, and stage_1_update rewrites them every frame.
     */
    private int enemyCount = 4,littleenemycount=4,oldurme_sayisi=0;
    private int boss1childcount = 4,boss1count=4;
    private int bulletCount = 1;
    private int stage_count = 1;
    private ArrayList<Star> stars = new ArrayList<Star>();
    private ArrayList<Star2> stars2 = new ArrayList<Star2>();
    private ArrayList<Star3> stars3 = new ArrayList<Star3>();
    /**
     * Only ever 0 in this class; it is passed to Boss1.update on each frame.
     */
    private int kacinci_boss=0;
    /**
     * boss_can is the number of hits the boss takes, and boss1_life counts hits from every shot
     * type and from elektro together, starting at 0.
     */
    private int boss_can=150,boss1_life;

    public GameView(Context context, int screenX, int screenY) {
        super(context);

        // The ad SDK is set up and a rewarded ad starts loading before any game object exists, so
        // one may be ready by the time the player reaches game over.
        MobileAds.initialize(this.getContext(),APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this.getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        ekran_genisligi = screenX;
        ekran_yuksekligi = screenY;

        // These fields are static and outlive any one view, so each new GameView resets lives to 2
        // and clears the reward flag.
        player_can = 2;
        odul_alindi_mi = false;
        Player.player_life = 2;

        player = new Player(context, ekran_genisligi, ekran_yuksekligi);
        yardimci_1 = new Helper1(context, ekran_genisligi, ekran_yuksekligi);
        yardimci_2 = new Helper2(context, ekran_genisligi, ekran_yuksekligi);

        // Joystick geometry scales with screen height. For screenY = 1080: outer radius 154, inner
        // radius 77, padding 180, so the centre is at (screenX - 180, 720).
        int buttonRadius = screenY/7;
        int buttonRadiusInner = screenY/14;
        int buttonPadding = screenY/6;
        int x = screenX - buttonPadding;
        int y = screenY - screenY/3;

        joystick = new Joystick(x,y,buttonRadius,buttonRadiusInner);

        surfaceHolder = getHolder();
        paint = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();

        // With no stored value the count is 0, and the elektro button then does nothing in
        // onTouchEvent.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
        elektrocount = sharedPreferences.getInt("elektro", 0);

        // Stars are spread over a height of screenY minus one fifth (864 px for screenY = 1080),
        // which keeps them above the bottom band holding the HUD. There are 100 white stars here,
        // then 10 red and 10 blue below.
        int starNums = 100;
        for (int i = 0; i < starNums; i++){
            Star s = new Star(ekran_genisligi, ekran_yuksekligi - screenY / 5);
            stars.add(s);
        }

        starNums = 10;
        for (int i = 0; i < starNums; i++){
            Star2 s = new Star2(ekran_genisligi, ekran_yuksekligi - screenY / 5);
            stars2.add(s);
        }

        starNums = 10;
        for (int i = 0; i < starNums; i++){
            Star3 s = new Star3(ekran_genisligi, ekran_yuksekligi - screenY / 5);
            stars3.add(s);
        }

        bullets = new bullet1[bulletCount];
        for(int i = 0; i< bulletCount;i++){
            // The main shot starts at the player's nose: the right edge of the bitmap, halfway
            // down.
            bullets[i] = new bullet1(context,player.getX()+ player.getBitmap().getWidth(),player.getY()+player.getBitmap().getHeight()/2);
        }

        bullets2 = new bullet2[bulletCount];
        for(int i = 0; i< bulletCount;i++){
            bullets2[i] = new bullet2(context,yardimci_1.getX(),yardimci_1.getY());
        }

        bullets3 = new bullet3[bulletCount];
        for(int i = 0; i< bulletCount;i++){
            bullets3[i] = new bullet3(context,yardimci_2.getX(),yardimci_2.getY());
        }

        elektros = new elektro[1];
        stage_texts = new stage_text[1];
        game_over_texts = new game_over_text[1];
        play_buttons = new play_button[1];
        cik_buttons = new cik_button[1];

        for (int i=0;i<1;i++){
            // The overlay objects start off screen at -1200 (elektro at x = -400) and stay hidden
            // until game over, stage clear or activation moves them.
            game_over_texts[i] = new game_over_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            play_buttons[i] = new play_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            cik_buttons[i] = new cik_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            stage_texts[i] = new stage_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            elektros[i] = new elektro(context,-400,0);
        }

        enemies = new Enemy[enemyCount];
        littleEnemies = new Little_Enemy[littleenemycount];
        boss1_childs = new Boss1_child[boss1childcount];
        boss1s = new Boss1[boss1count];
        ekstra_silahlar = new Ekstra_silah[ekstra_silah_count];

        for(int i = 0; i< enemyCount;i++){
            enemies[i] = new Enemy(context,ekran_genisligi,ekran_yuksekligi);
        }

        for(int i = 0; i< littleenemycount;i++){
            littleEnemies[i] = new Little_Enemy(context,ekran_genisligi,ekran_yuksekligi);
        }

        for(int i = 0; i< boss1childcount;i++){
            boss1_childs[i] = new Boss1_child(context,ekran_genisligi,ekran_yuksekligi);
        }

        for(int i = 0; i< boss1count;i++){
            boss1s[i] = new Boss1(context,ekran_genisligi,ekran_yuksekligi);
        }

        for(int i = 0; i< ekstra_silah_count;i++){
            ekstra_silahlar[i] = new Ekstra_silah(context,ekran_genisligi,ekran_yuksekligi);
        }

        // The elektro button sits at a quarter of the width, one fifth of the height above the
        // bottom.
        elektro_button = new elektro_button(context,ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom = new Boom(context);

    }

    /**
     * Requests an ad only when none is loaded already.
     */
    private void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Each pass runs update, then draw, then control. The loop exits only after finishing the pass
     * in which playing became false.
     */
    @Override
    public void run() {

        while (playing){
            update();
            draw();
            control();
        }

    }

    /**
     * The step order matters. Shots are moved before the collision checks, the collision checks
     * run before stage_1_update, and so each frame's collisions use the enemy counts set on the
     * previous frame.
     */
    private void update(){

        player.update(joystick);
        // The helpers sit 40 px above the player's top edge and 40 px below its bottom edge.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY()-40);

        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+40+player.getBitmap().getHeight());
        joystick.update();

        // The explosion is parked off screen at the start of every frame, so it shows only in the
        // frame where a collision moved it onto a target.
        boom.setX(-250);
        boom.setY(-250);

        for(Star s : stars){
            s.update(player.getSpeed());
        }

        for(Star2 s2 : stars2){
            s2.update(player.getSpeed());
        }

        for(Star3 s3 : stars3){
            s3.update(player.getSpeed());
        }

        for(int i = 0; i< bulletCount; i++){
            bullets[i].update();
            // The side shots ride alongside the main shot, one player width behind it, at their
            // helper's height. With no pickups they are not positioned here.
            if(alinan_ekstra_silah_sayisi==1){
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
            }
            if(alinan_ekstra_silah_sayisi>1){
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }
        }

        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();

        // Runs only while the beam is active. The touch handler switches it on.
        if(elektros[0].getelektro_ektif()){
            elektro_dusmanla_carpisma();
        }

        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        ekstra_silah();

        // ekstra_silah above has already updated each pickup, so each pickup is updated twice per
        // frame.
        for(int i = 0; i< ekstra_silah_count;i++){
            ekstra_silahlar[i].update();
        }

        // The buttons are laid out relative to the game-over text, which game_over_texts[0].update
        // moves while the player has no lives. Without a reward, the play button sits two button
        // widths right of the text's x and the exit button at the text's x.
        if(!odul_alindi_mi){
            play_buttons[0].setX(game_over_texts[0].getX()+play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX());
        }else{
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX()+cik_buttons[0].getBitmap().getWidth()/2);
        }

        // Both buttons sit just below the bottom edge of the game-over text.
        play_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());


    }

    /**
     * The kill thresholds are checked in order, and the last matching branch wins. Every kill
     * count matches a branch, so a revived player gets enemies again on the next frame.
     */
    private void stage_1_update(){

        // Worked example: with oldurme_sayisi = 300 the first test fails, the >100 test sets
        // 4/1/1/0, the >250 test sets 4/2/2/0 and the >350 test fails, so the frame runs with 4
        // enemies, 2 little enemies, 2 boss children and no boss.
        if (oldurme_sayisi<=100){
            enemyCount = 3;
            littleenemycount=0;
            boss1childcount = 0;
            boss1count=0;
        }

        if (oldurme_sayisi>100){
            enemyCount = 4;
            littleenemycount=1;
            boss1childcount = 1;
            boss1count=0;
        }

        if (oldurme_sayisi>250){
            enemyCount = 4;
            littleenemycount=2;
            boss1childcount = 2;
            boss1count=0;
        }

        if (oldurme_sayisi>350){
            enemyCount = 4;
            littleenemycount=4;
            boss1childcount = 4;
            boss1count=1;
            // Set on every frame past 350, so the boss is told to enter the screen as long as the
            // count stays above that value.
            boss1s[0].boss_ekrana_gir = true;
        }

        // While the boss is dead, the regular enemies are switched off, the stage text is advanced
        // and the boss hit counter is reset for boss_can = 150.
        if (!boss1s[0].getLife()){
            enemyCount = 0;
            littleenemycount=0;
            boss1childcount = 0;
            stage_texts[0].update();
            boss_can = 150;
            boss1_life=0;
        }

        if (player_can<=0){
            enemyCount = 0;
            littleenemycount=0;
            boss1childcount = 0;
            game_over_texts[0].update();
            // With bulletCount at 0, the shot collision loops stop running. draw still paints the
            // shots because its loop is fixed at 1.
            bulletCount =0;
        }else if(player_can>0){
            game_over_texts[0].setX(-1200);
            // A player that has left the bottom edge is put back at half the screen height.
            if(player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount =1;
        }

        // The stage ends only once the dead boss has dropped 300 px below the screen. save_stage
        // runs before finish, so progress is stored before the Activity closes.
        if(!boss1s[0].getLife() && boss1s[0].getY()>ekran_yuksekligi+300){
            save_stage();
            ((Activity)getContext()).finish();
        }
    }

    /**
     * Handles collisions for the main shot. A hit on a regular, little or child enemy counts one,
     * parks the enemy at x = -250 and sends the shot back to the nose. Boss hits are counted only
     * while the boss is alive.
     */
    private void bullet_dusmanla_carpisma(){
        for(int i = 0; i< bulletCount; i++) {

            // The shot is recycled once it is more than one screen width to the right of the
            // player.
            if (bullets[i].getX() > player.getX() + ekran_genisligi) {
                bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
            }

            for (int j = 0; j< enemyCount;j++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[j].getX());
                    boom.setY(enemies[j].getY());
                    enemies[j].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int j = 0; j< littleenemycount;j++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), littleEnemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[j].getX());
                    boom.setY(littleEnemies[j].getY());
                    littleEnemies[j].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int j = 0; j< boss1childcount;j++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[j].getX());
                    boom.setY(boss1_childs[j].getY());
                    boss1_childs[j].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int j = 0; j< boss1count;j++) {
                if (boss1s[j].getLife()) {
                    if (Rect.intersects(bullets[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        // Uses equality, so with boss_can = 150 the 150th combined hit kills the
                        // boss.
                        if (boss1_life == boss_can) {
                            boss1s[j].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        // The shot is pushed to the right edge of the screen rather than back to
                        // the nose, which moves it off the boss.
                        bullets[i].setX(ekran_genisligi);
                    }
                }
            }

        }
    }

    /**
     * Handles collisions for the upper side shot. It is updated here rather than in update, and
     * both a recycle and an enemy hit reset only its height to the upper helper. Its x follows
     * bullets[i] once a pickup has been taken.
     */
    private void bullet2_dusmanla_carpisma(){

        for(int i = 0; i< bulletCount; i++) {

            bullets2[i].update();

            if (bullets2[i].getX() > yardimci_1.getX() + ekran_genisligi) {
                bullets2[i].setY(yardimci_1.getY());
            }

            for (int j = 0; j< enemyCount;j++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[j].getX());
                    boom.setY(enemies[j].getY());
                    enemies[j].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int j = 0; j< littleenemycount;j++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), littleEnemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[j].getX());
                    boom.setY(littleEnemies[j].getY());
                    littleEnemies[j].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int j = 0; j< boss1childcount;j++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[j].getX());
                    boom.setY(boss1_childs[j].getY());
                    boss1_childs[j].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int j = 0; j< boss1count;j++) {
                if (boss1s[j].getLife()) {
                    if (Rect.intersects(bullets2[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
                            boss1s[j].setLife(false);
                        }
                        boom.setX(bullets2[i].getX());
                        boom.setY(bullets2[i].getY());
                        bullets2[i].setX(ekran_genisligi);
                    }
                }
            }

        }
    }

    /**
     * Handles collisions for the lower side shot, the mirror of bullet2_dusmanla_carpisma against
     * the lower helper. The distance test uses the player's x, which equals the helper's x because
     * update copies it.
     */
    private void bullet3_dusmanla_carpisma(){

        for(int i = 0; i< bulletCount; i++) {

            bullets3[i].update();

            if (bullets3[i].getX() > player.getX() + ekran_genisligi) {
                bullets3[i].setY(yardimci_2.getY());
            }

            for (int j = 0; j< enemyCount;j++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), enemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[j].getX());
                    boom.setY(enemies[j].getY());
                    enemies[j].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int j = 0; j< littleenemycount;j++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), littleEnemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[j].getX());
                    boom.setY(littleEnemies[j].getY());
                    littleEnemies[j].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int j = 0; j< boss1childcount;j++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[j].getX());
                    boom.setY(boss1_childs[j].getY());
                    boss1_childs[j].setX(-250);
                    // A hit on a boss child also resets x to the lower helper, unlike the other
                    // targets for this shot.
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int j = 0; j< boss1count;j++) {
                if (boss1s[j].getLife()) {
                    if (Rect.intersects(bullets3[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
                            boss1s[j].setLife(false);
                        }
                        boom.setX(bullets3[i].getX());
                        boom.setY(bullets3[i].getY());
                        bullets3[i].setX(ekran_genisligi);
                    }
                }
            }

        }
    }

    /**
     * The loop bound is the smaller of elektrocount and the array length (1), so with no stored
     * charges the beam is neither moved nor checked even while active. The beam is not reset on a
     * hit, so it removes every enemy it sweeps over.
     */
    private void elektro_dusmanla_carpisma(){
        for(int i = 0; i< elektrocount && i< elektros.length; i++){
            elektros[i].update();
            for (int j = 0; j< enemyCount;j++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), enemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[j].getX());
                    boom.setY(enemies[j].getY());
                    enemies[j].setX(-250);
                }
            }

            for (int j = 0; j< littleenemycount;j++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), littleEnemies[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[j].getX());
                    boom.setY(littleEnemies[j].getY());
                    littleEnemies[j].setX(-250);
                }
            }

            for (int j = 0; j< boss1childcount;j++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[j].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[j].getX());
                    boom.setY(boss1_childs[j].getY());
                    boss1_childs[j].setX(-250);
                }
            }

            for (int j = 0; j< boss1count;j++) {
                if (boss1s[j].getLife()) {
                    if (Rect.intersects(elektros[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                        // Each frame of overlap adds one hit to the boss but not to
                        // oldurme_sayisi. The test is >= rather than ==, so the boss dies even if
                        // the count has already passed boss_can.
                        boss1_life++;
                        if (boss1_life >= boss_can) {
                            boss1s[j].setLife(false);
                            // Resetting the counter sends stage_1_update to its first branch, but
                            // the dead-boss branch that follows it zeroes the counts, so no
                            // enemies come back after the boss dies.
                            oldurme_sayisi = 0;
                        }
                        boom.setX(boss1s[j].getX());
                        boom.setY(boss1s[j].getY());
                    }
                }
            }
        }
    }

    /**
     * Skips the frame while the surface is not valid. Painting order sets the layering:
     * background, stars, ships, explosion, enemies, pickups, shots and overlays, then the joystick
     * and HUD on top.
     */
    private void draw(){

        if(surfaceHolder.getSurface().isValid()){
            canvas = surfaceHolder.lockCanvas();

            canvas.drawColor(Color.BLACK);

            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);

            for(Star s : stars){
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(),s.getY(),paint);
            }

            for(Star2 s2 : stars2){
                paint2.setStrokeWidth(s2.getStarWidth());
                canvas.drawPoint(s2.getX(),s2.getY(),paint2);
            }

            for(Star3 s3 : stars3){
                paint3.setStrokeWidth(s3.getStarWidth());
                canvas.drawPoint(s3.getX(),s3.getY(),paint3);
            }

            canvas.drawBitmap(player.getBitmap(),player.getX(),player.getY(),paint);
            // The upper helper is drawn from the player's position, so it matches where update
            // placed yardimci_1.
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(),player.getY()-40,paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(),yardimci_2.getY(),paint);

            canvas.drawBitmap(boom.getBitmap(),boom.getX(),boom.getY(),paint);

            for(int j=0;j<enemyCount;j++){
                canvas.drawBitmap(enemies[j].getBitmap(),enemies[j].getX(),enemies[j].getY(),paint);
            }

            for(int j=0;j<littleenemycount;j++){
                canvas.drawBitmap(littleEnemies[j].getBitmap(),littleEnemies[j].getX(),littleEnemies[j].getY(),paint);
            }

            for(int j=0;j<boss1childcount;j++){
                canvas.drawBitmap(boss1_childs[j].getBitmap(),boss1_childs[j].getX(),boss1_childs[j].getY(),paint);
            }

            for(int j=0;j<boss1count;j++){
                canvas.drawBitmap(boss1s[j].getBitmap(),boss1s[j].getX(),boss1s[j].getY(),paint);
            }

            for(int j=0;j<ekstra_silah_count;j++){
                canvas.drawBitmap(ekstra_silahlar[j].getBitmap(),ekstra_silahlar[j].getX(),ekstra_silahlar[j].getY(),paint);
            }

            for(int i = 0; i< 1; i++){
                canvas.drawBitmap(bullets[i].getBitmap(),bullets[i].getX(),bullets[i].getY(),paint);
                canvas.drawBitmap(bullets2[i].getBitmap(),bullets2[i].getX(),bullets2[i].getY(),paint);
                canvas.drawBitmap(bullets3[i].getBitmap(),bullets3[i].getX(),bullets3[i].getY(),paint);
                canvas.drawBitmap(game_over_texts[i].getBitmap(),game_over_texts[i].getX(),game_over_texts[i].getY(),paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(),play_buttons[i].getX(),play_buttons[i].getY(),paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(),cik_buttons[i].getX(),cik_buttons[i].getY(),paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(),stage_texts[i].getX(),stage_texts[i].getY(),paint);
                canvas.drawBitmap(elektros[i].getBitmap(),elektros[i].getX(),elektros[i].getY(),paint);
            }

            joystick.draw(canvas);

            // Text size scales with screen height, for example 54 px for a height of 1080.
            paint.setTextSize(ekran_yuksekligi/20);

            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            canvas.drawText("Life :" + player_can, 30, ekran_yuksekligi-200, paint);
            canvas.drawText("X "+elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()+elektro_button.getBitmap().getHeight(),paint);
            surfaceHolder.unlockCanvasAndPost(canvas);

        }
    }

    /**
     * Sleeps the loop thread 17 ms after each frame, so the loop runs at most about 58 frames per
     * second, and fewer when update and draw take time.
     */
    private void control(){

        try {
            gameThread.sleep(17);
        }catch (InterruptedException e){
            e.printStackTrace();
        }

    }

    /**
     * Blocks until the loop thread finishes its current pass, so no drawing continues after
     * pausing. An interrupt while waiting is ignored.
     */
    public void pause() {
        playing = false;
        try {
            gameThread.join();
        }catch (InterruptedException e){
        }
    }

    /**
     * A Thread cannot be started twice, so every resume creates a new one.
     */
    public void resume(){
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        int action = event.getActionMasked();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Activation needs at least one stored charge and a living player. One charge is
                // used: the stored count is written one lower.
                // elektrocount in memory is lowered by elektro.update once the beam has left the screen.
                if (elektrocount>0){
                    if(player_can>0){
                        // The hit test uses strict bounds, so a touch exactly on the button's edge
                        // does not count.
                        if((event.getX()>elektro_button.getX())&&(event.getX()<elektro_button.getX()+elektro_button.getBitmap().getWidth())
                                &&(event.getY()>elektro_button.getY())&&(event.getY()<elektro_button.getY()+elektro_button.getBitmap().getHeight())){
                            elektros[0].seteletro_aktif(true);
                            SharedPreferences.Editor editor = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).edit();
                            editor.putInt("elektro", elektrocount-1);
                            editor.commit();
                        }
                    }
                }

                // odul_alindi_mi is set only when a loaded ad is shown, so with no ad loaded the
                // play button stays. Each new GameView starts with it false.
                if((event.getX()>play_buttons[0].getX())&&(event.getX()<play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth())
                        &&(event.getY()>play_buttons[0].getY())&&(event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight())) {
                    // The flag is set before the ad is shown, so the play button is hidden from
                    // the next frame on, whatever the outcome of the ad.
                    if(mRewardedVideoAd.isLoaded()) {
                        odul_alindi_mi = true;
                        mRewardedVideoAd.show();
                    }
                }
                if((event.getX()>cik_buttons[0].getX())&&(event.getX()<cik_buttons[0].getX()+cik_buttons[0].getBitmap().getWidth())
                        &&(event.getY()>cik_buttons[0].getY())&&(event.getY()<cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight())) {
                    ((Activity)getContext()).finish();
                }
                // falls through: buttons are only checked for the first pointer
            case MotionEvent.ACTION_POINTER_DOWN:
                // While the stick is held, further touches never re-grab it. A touch that misses
                // the stick also only bumps numberOfSpellsToCast.
                if (joystick.getIsPressed()) {
                    numberOfSpellsToCast++;
                }else if (joystick.isPressed(event.getX(event.getActionIndex()),event.getY(event.getActionIndex()))){
                    joystickPointerId = event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                }else{
                    numberOfSpellsToCast++;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The stick follows the pointer that grabbed it.
                if (joystick.getIsPressed() && player_can>0 && event.findPointerIndex(joystickPointerId)>=0){
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any other pointer leaves the stick held. On release, a speed above 1 is
                // clamped back to 1.
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event); }

    /**
     * Moves each active regular enemy with the player's speed. On contact, both life counters drop
     * by one and the enemy is parked at x = -250, so a single contact costs only one life.
     */
    private void call_enemy(){

        for(int i=0;i<enemyCount;i++){
            enemies[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), enemies[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(enemies[i].getX());
                boom.setY(enemies[i].getY());
                enemies[i].setX(-250);
            }
        }

    }

    /**
     * Same as call_enemy, for the little enemies.
     */
    private void call_little_enemy(){

        for(int i=0;i<littleenemycount;i++){
            littleEnemies[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), littleEnemies[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(littleEnemies[i].getX());
                boom.setY(littleEnemies[i].getY());
                littleEnemies[i].setX(-250);
            }
        }

    }

    /**
     * Same as call_enemy, for the boss children.
     */
    private void call_boss1_child(){

        for(int i=0;i<boss1childcount;i++){
            boss1_childs[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), boss1_childs[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(boss1_childs[i].getX());
                boom.setY(boss1_childs[i].getY());
                boss1_childs[i].setX(-250);
            }
        }

    }

    /**
     * boss1s[0] is updated every frame, even while boss1count is 0. The boss is not moved on
     * contact, so each frame the player overlaps the living boss costs another life.
     */
    private void call_boss1(int kacinci_boss) {

        boss1s[0].update(kacinci_boss);
        for (int i = 0; i < boss1count; i++) {
            if (boss1s[i].getLife() && Rect.intersects(player.getDetectCollision(), boss1s[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }

    }

    /**
     * Taking a pickup parks it at x = -500, adds one to alinan_ekstra_silah_sayisi and sets all
     * three shot speeds to 5. A second pickup is what brings the lower side shot into line in
     * update.
     */
    private void ekstra_silah(){
        for(int i = 0; i< ekstra_silah_count; i++){
            ekstra_silahlar[i].update();
            if (Rect.intersects(player.getDetectCollision(), ekstra_silahlar[i].getDetectCollision())) {
                ekstra_silahlar[i].setX(-500);
                alinan_ekstra_silah_sayisi++;
                bullets[0].setSpeed(5);
                bullets2[0].setSpeed(5);
                bullets3[0].setSpeed(5);
            }
        }

    }

    /**
     * Only raises the stored stage to 1 and never lowers it. A stored 0 or a missing key becomes
     * 1, and a stored 2 stays 2.
     */
    private void save_stage() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("stage", Context.MODE_PRIVATE);
        int default_stage = sharedPreferences.getInt("stage", 0);
        if (default_stage < 1) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("stage", Context.MODE_PRIVATE).edit();
            editor.putInt("stage", 1);
            editor.commit();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Only a reward amount of exactly 1 restores both life counters to 2. On the next frame
     * stage_1_update sees player_can > 0, hides the game-over text and restores bulletCount to 1.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        if (rewardItem.getAmount()==1){
            Player.player_life = 2;
            player_can = 2;
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * When nothing is loaded, tapping the play button has no effect, because onTouchEvent checks
     * isLoaded before showing an ad.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
