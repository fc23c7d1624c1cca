/*
 * Runs one stage of a side-scrolling shooter on a SurfaceView. A background thread repeats update,
 * draw and a short sleep for as long as `playing` is true, and resume() and pause() set that flag.
 * update moves the player, the two helpers that ride above and below it, the star layers and the
 * shots, resolves shot-to-enemy and enemy-to-player collisions, and then resets how many slots of
 * each fixed-size enemy array are active, based on the kill count. Those active counts are shared
 * by update and draw. Touches drive the joystick, the electro weapon and the game-over buttons,
 * which either show a rewarded video ad that restores lives or close the activity. Killing the
 * boss stores stage progress in shared preferences and closes the activity.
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
import com.prisabex.space.stage9.Boss9;
import com.prisabex.space.stage9.Boss9_child;
import com.prisabex.space.stage9.Enemy9;
import com.prisabex.space.stage9.Little_Enemy9;

import java.util.ArrayList;

public class GameView9 extends SurfaceView implements Runnable , RewardedVideoAdListener {
    /**
     * Identifiers passed to MobileAds.initialize and to each rewarded ad request.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so a single rewarded ad object exists at a time. Each new GameView9 replaces it and
     * registers itself as its listener.
     */
    public static RewardedVideoAd mRewardedVideoAd ;
    /**
     * Electro charges. They are read from the "elektro" preference in the constructor, shown in
     * the HUD, required before a touch starts the beam, and used as an upper bound in the beam
     * collision loop.
     */
    public static int elektrocount;
    /**
     * Lives as this view sees them, kept in step with Player.player_life. Every contact costs one,
     * and onRewarded sets both back to 2. At zero or below, stage_1_update stops the enemies and
     * shows the game-over text.
     */
    public static int player_can;



    /**
     * A new thread is built on every resume() and joined in pause().
     */
    private Thread gameThread = null;
    private Player player ;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    private Joystick joystick;
    /**
     * Each shot array holds bulletCount slots at construction, which is 1. Afterwards bulletCount
     * is only ever set to 0 or 1, so slot 0 is the only one used.
     */
    private bullet1[] bullets;
    private bullet2[] bullets2;
    private bullet3[] bullets3;
    private elektro[] elektros;
    private stage_text[] stage_texts;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    private elektro_button elektro_button;
    private game_over_text[] game_over_texts;
    /**
     * These arrays are sized from the starting counts, which are 4 each, or 1 for pickups. The
     * active counts that stage_1_update sets later never exceed 4, so indexing stays in bounds.
     */
    private Enemy9[] enemies;
    private Little_Enemy9[] littleEnemies;
    private Boss9_child[] boss1_childs;
    private Boss9[] boss1s;
    private fuze[] fuze;
    private Ekstra_silah[] ekstra_silahlar;
    /**
     * A single explosion sprite. update parks it at -250,-250 every frame, and any hit in that
     * frame moves it onto the target, so it appears only in frames that contain a hit.
     */
    private Boom boom;
    private SurfaceHolder surfaceHolder;
    private Paint paint,paint2,paint3;
    private Canvas canvas;
    /**
     * Volatile because pause() and resume() write it from the UI thread while the game thread
     * reads it in its loop.
     */
    volatile boolean playing;
    private boolean elektro_aktif = false;
    /**
     * joystickPointerId is the id of the touch that grabbed the joystick, and MOVE and UP events
     * are matched against it. alinan_ekstra_silah_sayisi counts weapon pickups: one pickup brings
     * in the upper helper's shot, two or more bring in both helpers.
     */
    private int ekran_genisligi, ekran_yuksekligi, joystickPointerId, numberOfSpellsToCast=0,
            ekstra_silah_count = 1,alinan_ekstra_silah_sayisi = 0;
    /**
     * oldurme_sayisi is the kill count behind the stage thresholds. Every shot hit on the boss
     * also adds one to it.
     */
    private int enemyCount = 4,littleenemycount=4,oldurme_sayisi = 0,boss1childcount=4,fuzecount = 4,bulletCount = 1,
            stage_count=1,boss1count=4;
    private ArrayList<Star> stars = new ArrayList<>();
    private ArrayList<Star2> stars2 = new ArrayList<>();
    private ArrayList<Star3> stars3 = new ArrayList<>();
    /**
     * Set when an ad is shown. From then on update hides the play button and moves the exit button
     * half its width to the right. Nothing in this class sets it back to false after construction.
     */
    public static boolean odul_alindi_mi;


    /**
     * kacinci_boss is passed to Boss9.update and stays 0 here. boss_can is the number of hits the
     * boss takes, and boss1_life counts the hits landed so far.
     */
    private int kacinci_boss = 0 , boss_can = 450 ,boss1_life ;

    public GameView9(Context context, int ekran_genisligi, int ekran_yuksekligi) {
        super(context);
        // The ad is set up and requested first, so it may already be loaded by the time the player
        // reaches game over.
        MobileAds.initialize(getContext(), APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        this.ekran_genisligi = ekran_genisligi;
        this.ekran_yuksekligi = ekran_yuksekligi;
        // Both life counters start at 2. This constructor sets the static counters again, so a new
        // view does not inherit the previous one's lives.
        player_can = 2;
        odul_alindi_mi = false;
        Player.player_life = 2;
        player = new Player(context, ekran_genisligi,ekran_yuksekligi);
        yardimci_1 = new Helper1(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_2= new Helper2(context,ekran_genisligi,ekran_yuksekligi);
        // The joystick sits near the right edge and in the lower part of the screen, with every
        // argument derived from the height. On a 1920x1080 screen, integer division gives 1740,
        // 720, 154 and 77.
        joystick = new Joystick(ekran_genisligi - ekran_yuksekligi / 6, ekran_yuksekligi - ekran_yuksekligi / 3, ekran_yuksekligi / 7, ekran_yuksekligi / 14);
        surfaceHolder = getHolder();
        paint = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();

        // Charges are stored in the preferences file "elektro" under the key "elektro", and the
        // count starts at 0 when nothing has been saved.
        SharedPreferences prefs = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
        elektrocount = prefs.getInt("elektro",0);

        // Stars fill only the top four fifths of the screen, height minus height/5 (864 of 1080).
        // The electro button sits in the bottom strip.
        for (int i = 0; i < 100; i++) {
            stars.add(new Star(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }

        for (int i = 0; i < 10; i++) {
            stars2.add(new Star2(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for (int i = 0; i < 10; i++) {
            stars3.add(new Star3(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }

        bullets = new bullet1[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            // The main shot starts at the player's right edge, halfway down its bitmap.
            bullets[i] = new bullet1(getContext(), player.getX()+ player.getBitmap().getWidth(), player.getY()+player.getBitmap().getHeight()/2);
        }

        bullets2 = new bullet2[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i] = new bullet2(getContext(), yardimci_1.getX(), yardimci_1.getY());
        }

        bullets3 = new bullet3[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i] = new bullet3(getContext(), yardimci_2.getX(), yardimci_2.getY());
        }

        elektros = new elektro[1];
        stage_texts = new stage_text[1];
        game_over_texts = new game_over_text[1];
        play_buttons = new play_button[1];
        cik_buttons = new cik_button[1];
        // Game-over text, buttons and stage text start at x = -1200, off-screen. Their own update
        // methods, or the placement code in update(), move them into view.
        for (int i = 0; i < 1; i++) {
            game_over_texts[i] = new game_over_text(context,ekran_genisligi,ekran_yuksekligi, -1200);
            play_buttons[i] = new play_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            cik_buttons[i] = new cik_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            stage_texts[i] = new stage_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            // The beam starts off-screen at x = -400.
            elektros[i] = new elektro(getContext(), -400 , 0);
        }

        enemies = new Enemy9[enemyCount];
        littleEnemies = new Little_Enemy9[littleenemycount];
        boss1_childs = new Boss9_child[boss1childcount];
        boss1s = new Boss9[boss1count];
        fuze = new fuze[fuzecount];
        ekstra_silahlar = new Ekstra_silah[ekstra_silah_count];
        for (int i = 0; i < enemyCount; i++) {
            enemies[i] = new Enemy9(getContext(), ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < littleenemycount; i++) {
            littleEnemies[i] = new Little_Enemy9(getContext() , ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < boss1childcount; i++) {
            boss1_childs[i] = new Boss9_child(getContext() , ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < fuzecount; i++) {
            fuze[i] = new fuze(getContext(),ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < boss1count; i++) {
            boss1s[i] = new Boss9(getContext() , ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i] = new Ekstra_silah(getContext() , ekran_genisligi,ekran_yuksekligi);
        }

        // The electro button sits at a quarter of the width, at the top of the bottom fifth of the
        // screen.
        elektro_button = new elektro_button(getContext() , ekran_genisligi/4 , ekran_yuksekligi -ekran_yuksekligi/5);
        boom = new Boom(getContext());
    }
    private void loadRewardedVideoAd() {
        // A new ad is requested only when none is already loaded. A request is made here at
        // construction.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }
    @Override
    public void run() {
        // Each pass is update, then draw, then a 17 ms sleep. A frame therefore takes at least 17
        // ms, which caps the loop below 60 frames per second.
        while (playing) {
            update();
            draw();
            control();
        }
    }
    private void update() {
        player.update(joystick);
        // The helpers follow the player, one 40 px above its top and the other 40 px below its
        // bottom edge.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+ 40 + player.getBitmap().getHeight());
        joystick.update();
        // The explosion is parked before the collision code runs, so it is drawn only if something
        // is hit in this frame.
        boom.setX(-250);
        boom.setY(-250);

        for (Star star : stars) {
            star.update(player.getSpeed());
        }
        for (Star2 star : stars2) {
            star.update(player.getSpeed());
        }
        for (Star3 star : stars3) {
            star.update(player.getSpeed());
        }

        // After a pickup, each helper shot is placed one player-bitmap width behind the main shot,
        // on its helper's row, so it advances with the main shot.
        for (int i = 0; i < bulletCount; i++) {
            bullets[i].update();
            if(alinan_ekstra_silah_sayisi == 1){
                bullets2[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
            }
            if(alinan_ekstra_silah_sayisi > 1){
                bullets2[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }

        }
        // Shots are resolved before stage_1_update, so kills made in this frame count toward the
        // thresholds before the active counts are reset. Enemies then move and are tested against
        // the player.
        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();
        // Beam hits are tested only while the beam object reports that it is active.
        if(elektros[0].getelektro_ektif()){
            elektro_dusmanla_carpisma();
        }
        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        call_fuze();
        ekstra_silah();
        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i].update();
        }
        // Both buttons are placed relative to the game-over text, which stays at -1200 while lives
        // remain, so the buttons remain off-screen until game over. Before any reward, play sits
        // two play-button widths to the right of the text's x and exit sits at the text's x.
        if(!odul_alindi_mi) {
            play_buttons[0].setX(game_over_texts[0].getX() + play_buttons[0].getBitmap().getWidth() * 2 );
            cik_buttons[0].setX(game_over_texts[0].getX() );
        }else {
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX() + cik_buttons[0].getBitmap().getWidth() / 2);
        }
        // Both buttons line up with the bottom edge of the game-over text.
        play_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());
    }
    /**
     * Kill thresholds are checked in order, and a later match overwrites an earlier one. For
     * example, 300 kills matches both "more than 100" and "more than 250", leaving fuzecount at 4.
     * Every kill count matches a block, so a revived player gets enemies again.
     */
    private void stage_1_update() {
        if(oldurme_sayisi <= 100) {
            enemyCount = 4;
            littleenemycount =2;
            boss1childcount = 4;
            boss1count =0;
            fuzecount = 2;
        }
        if(oldurme_sayisi > 100) {
            enemyCount = 4;
            littleenemycount =4;
            boss1childcount = 4;
            boss1count =0;
            fuzecount = 3;
        }
        if(oldurme_sayisi > 250) {
            enemyCount = 4;
            littleenemycount =4;
            boss1childcount = 4;
            boss1count =0;
            fuzecount = 4;
        }
        // Past 350 kills, boss1count becomes 1, which lets the boss join the shot collisions and
        // the drawing, and the boss is told to enter the screen.
        if(oldurme_sayisi > 350) {
            enemyCount = 4;
            littleenemycount =4;
            boss1childcount = 4;
            boss1count =1;
            fuzecount = 4;
            boss1s[0].boss_ekrana_gir = true;
        }
        // Once boss 0 reports no life, normal enemies stop and the stage text advances. The boss
        // hit counters are also reset on every such frame.
        if(!boss1s[0].getLife()){
            enemyCount = 0;
            littleenemycount =0;
            boss1childcount = 0;
            stage_texts[0].update();
            boss_can = 450;
            boss1_life = 0;
            fuzecount = 0;
        }
        // At zero lives every count that drives movement, collision and drawing becomes 0, so
        // enemies freeze out of play. The game-over text updates each frame, and bulletCount 0
        // stops the shot loops.
        if(player_can <= 0 ){
            enemyCount = 0;
            littleenemycount =0;
            boss1childcount = 0;
            game_over_texts[0].update();
            bulletCount = 0;
            fuzecount = 0;
            }else if(player_can>0){
            game_over_texts[0].setX(-1200);
            if(player.getY() > ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount = 1;
        }
        // The stage ends only once the dead boss's y passes 300 px below the bottom edge.
        // save_stage runs first, and then the context, which must be an Activity for this cast, is
        // finished.
        if(!boss1s[0].getLife()&& boss1s[0].getY() > ekran_yuksekligi+300){
            save_stage();
            ((Activity)getContext()).finish();
        }
    }
    private void bullet_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {

            // A shot more than one screen width ahead of the player's x goes back to the muzzle,
            // the player's right edge at half its height.
            if(bullets[i].getX() > player.getX()+ekran_genisligi){
                bullets[i].setX(player.getX()+ player.getBitmap().getWidth());
                bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
            }

            // A hit counts a kill, shows the explosion on the enemy, moves the enemy to x = -250
            // so it cannot be hit again this frame, and returns the shot to the muzzle.
            for (int k = 0; k < enemyCount; k++) {
                if(Rect.intersects(bullets[i].getDetectCollision(), enemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);
                    bullets[i].setX(player.getX()+ player.getBitmap().getWidth());
                    bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
                }
            }

            for (int k = 0; k < littleenemycount; k++) {
                if(Rect.intersects(bullets[i].getDetectCollision(), littleEnemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[k].getX());
                    boom.setY(littleEnemies[k].getY());
                    littleEnemies[k].setX(-250);
                    bullets[i].setX(player.getX()+ player.getBitmap().getWidth());
                    bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
                }
            }

            for (int k = 0; k < boss1childcount; k++) {
                if(Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                    bullets[i].setX(player.getX()+ player.getBitmap().getWidth());
                    bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
                }
            }


            // Boss hits are tested only while the boss lives. Every hit counts as a kill and adds
            // one damage point, and boss1_life is shared by all three shot types. The boss dies on
            // the hit that brings boss1_life to boss_can, for example the 450th hit overall. The
            // shot is sent to x = screen width rather than back to the muzzle.
            for (int k = 0; k < boss1count; k++) {
                if(boss1s[k].getLife() == true){
                    if(Rect.intersects(bullets[i].getDetectCollision(), boss1s[k].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if(boss1_life == boss_can){
                            boss1s[k].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        bullets[i].setX(ekran_genisligi);
                    }
                }

            }
        }
    }
    private void bullet2_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            // The upper helper's shot advances here. After a pickup, update() has already
            // repositioned it this frame.
            bullets2[i].update();
            // Only the row is reset here. The x of this shot comes from the main shot in update()
            // once a pickup has been taken.
            if(bullets2[i].getX() > yardimci_1.getX()+ekran_genisligi){
                bullets2[i].setY(yardimci_1.getY());
            }
            for (int k = 0; k < enemyCount; k++){
                if(Rect.intersects(bullets2[i].getDetectCollision(), enemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int k = 0; k < littleenemycount; k++) {
                if(Rect.intersects(bullets2[i].getDetectCollision(), littleEnemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[k].getX());
                    boom.setY(littleEnemies[k].getY());
                    littleEnemies[k].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int k = 0; k < boss1childcount; k++) {
                if(Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int k = 0; k < boss1count; k++) {
                if(boss1s[k].getLife() == true){
                    if(Rect.intersects(bullets2[i].getDetectCollision(), boss1s[k].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if(boss1_life == boss_can){
                            boss1s[k].setLife(false);
                        }
                        boom.setX(bullets2[i].getX());
                        boom.setY(bullets2[i].getY());
                        bullets2[i].setX(ekran_genisligi);
                    }
                }

            }
        }
    }
    private void bullet3_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i].update();
            // The lower helper's shot is measured against the player's x and is sent back to the
            // lower helper's row.
            if(bullets3[i].getX() > player.getX()+ekran_genisligi){
                bullets3[i].setY(yardimci_2.getY());
            }
            for (int k = 0; k < enemyCount; k++){
                if(Rect.intersects(bullets3[i].getDetectCollision(), enemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int k = 0; k < littleenemycount; k++) {
                if(Rect.intersects(bullets3[i].getDetectCollision(), littleEnemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[k].getX());
                    boom.setY(littleEnemies[k].getY());
                    littleEnemies[k].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int k = 0; k < boss1childcount; k++) {
                if(Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                    // After a hit on a boss child, this shot goes back to the lower helper's x as
                    // well as its row. On the other hits only the row is reset.
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int k = 0; k < boss1count; k++) {
                if(boss1s[k].getLife() == true){
                    if(Rect.intersects(bullets3[i].getDetectCollision(), boss1s[k].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if(boss1_life == boss_can){
                            boss1s[k].setLife(false);
                        }
                        boom.setX(bullets3[i].getX());
                        boom.setY(bullets3[i].getY());
                        bullets3[i].setX(ekran_genisligi);
                    }
                }
            }
        }
     }
    private void elektro_dusmanla_carpisma() {
        // Both bounds apply, so at most one beam (array length 1) runs, and none runs when no
        // charges are held.
        for (int i = 0; i < elektrocount && i < elektros.length; i++) {
            elektros[i].update();

            // The beam is not reset on a hit, so it can clear every enemy it sweeps across in the
            // same frame.
            for (int k = 0; k < enemyCount; k++) {
                if(Rect.intersects(elektros[i].getDetectCollision(), enemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);
                }
            }
            for (int k = 0; k < littleenemycount; k++) {
                if(Rect.intersects(elektros[i].getDetectCollision(), littleEnemies[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[k].getX());
                    boom.setY(littleEnemies[k].getY());
                    littleEnemies[k].setX(-250);
                }
            }
            for (int k = 0; k < boss1childcount; k++) {
                if(Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[k].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                }
            }
            // The boss loses one point for every frame of overlap. Once boss1_life reaches
            // boss_can or more, the boss dies and the kill count drops to 0. The next
            // stage_1_update then sets boss1count to 0, so the dead boss is no longer drawn, while
            // boss1s[0] still updates.
            for (int k = 0; k < boss1count; k++) {
                if(boss1s[k].getLife() == true){
                    if(Rect.intersects(elektros[i].getDetectCollision(), boss1s[k].getDetectCollision())){
                        boss1_life++;
                        if(boss1_life >= boss_can){
                            boss1s[k].setLife(false);
                            oldurme_sayisi = 0;
                        }
                        boom.setX(boss1s[k].getX());
                        boom.setY(boss1s[k].getY());
                    }
                }
            }
        }
    }
    private void draw() {

        // A frame is skipped while the surface is not valid. A canvas locked here must be unlocked
        // and posted at the end, or later frames cannot lock it.
        if (surfaceHolder.getSurface().isValid()) {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            // The three star layers are drawn in white, red and blue, and each star's width sets
            // the stroke width, which is the point size.
            for (Star star : stars) {
                paint.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(), star.getY(), paint);
            }

            for (Star2 star : stars2) {
                paint2.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(), star.getY(), paint2);
            }
            for (Star3 star : stars3) {
                paint3.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(), star.getY(), paint3);
            }

            canvas.drawBitmap(player.getBitmap() , player.getX(), player.getY(), paint);
            // The helpers are drawn at the player's x, and the upper helper's y is recomputed from
            // the player in the same way as in update().
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(), player.getY()-40, paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(), yardimci_2.getY(), paint);
            canvas.drawBitmap(boom.getBitmap() , boom.getX(), boom.getY(), paint);

            // Drawing uses the active counts, so slots outside a count are neither drawn nor
            // tested.
            for (int i = 0; i < enemyCount; i++) {
                canvas.drawBitmap(enemies[i].getBitmap(), enemies[i].getX() ,enemies[i].getY(),paint);
            }
            for (int i = 0; i < littleenemycount; i++) {
                canvas.drawBitmap(littleEnemies[i].getBitmap(), littleEnemies[i].getX() ,littleEnemies[i].getY(),paint);
            }
            for (int i = 0; i < boss1childcount; i++) {
                canvas.drawBitmap(boss1_childs[i].getBitmap(), boss1_childs[i].getX() ,boss1_childs[i].getY(), paint);
            }
            for (int i = 0; i < fuzecount; i++) {
                canvas.drawBitmap(fuze[i].getBitmap(), fuze[i].getX() ,fuze[i].getY(), paint);
            }
            for (int i = 0; i < boss1count; i++) {
                canvas.drawBitmap(boss1s[i].getBitmap(), boss1s[i].getX() ,boss1s[i].getY(), paint);
            }
            for (int i = 0; i <ekstra_silah_count ; i++) {
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(), ekstra_silahlar[i].getX() , ekstra_silahlar[i].getY(), paint);
            }

            // This loop has a fixed length of 1, so slot 0 of each overlay and shot is drawn
            // whatever bulletCount is.
            for (int i = 0; i <1; i++) {
                canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                canvas.drawBitmap(bullets2[i].getBitmap(), bullets2[i].getX(), bullets2[i].getY(), paint);
                canvas.drawBitmap(bullets3[i].getBitmap(), bullets3[i].getX(), bullets3[i].getY(), paint);
                canvas.drawBitmap(game_over_texts[i].getBitmap(), game_over_texts[i].getX(), game_over_texts[i].getY(), paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(), play_buttons[i].getX(), play_buttons[i].getY(), paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(), cik_buttons[i].getX(), cik_buttons[i].getY(), paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(), stage_texts[i].getX(), stage_texts[i].getY(), paint);
                canvas.drawBitmap(elektros[i].getBitmap(),elektros[i].getX(),elektros[i].getY(), paint);
            }

            joystick.draw(canvas);
            // The text size follows the height, 1080 / 20 = 54 px. The life counter is drawn 200
            // px above the bottom edge.
            paint.setTextSize(ekran_yuksekligi/20);
            canvas.drawBitmap(elektro_button.getBitmap() , elektro_button.getX(),elektro_button.getY(),paint);
            canvas.drawText("Life :"+ player_can , 30f ,ekran_yuksekligi - 200 ,paint );
            // The charge count is drawn at the bottom-right corner of the electro button.
            canvas.drawText("X "+ elektrocount , elektro_button.getX() + elektro_button.getBitmap().getWidth(), elektro_button.getY() + elektro_button.getBitmap().getHeight(),paint);
            // draw game to the canvas
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    private void control() {
        try {
            // If the sleep is interrupted, the trace is printed and the loop continues.
            Thread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    public void pause() {
        // The flag is cleared before the join, so the game thread finishes its current frame,
        // leaves the loop, and join returns. An interruption during the join is ignored.
        playing = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {
        }
    }

    public void resume() {
        playing = true;
        // A finished Thread cannot be started again, so every resume creates a new one.
        gameThread = new Thread(this);
        gameThread.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, which lets secondary touches match the
        // POINTER_DOWN and POINTER_UP cases.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Electro starts only with charges and lives left. It stores one charge less, and
                // elektrocount in memory is lowered by elektro.update once the beam has left the
                // screen.
                if(elektrocount > 0 && player_can > 0){
                    // The hit test uses strict inequalities, so a touch exactly on the button's
                    // edge misses.
                    if(event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()){
                        if(event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()){
                            elektros[0].seteletro_aktif(true);
                            // The stored charge count is written with commit, which writes
                            // synchronously on the UI thread.
                            SharedPreferences.Editor editor1 = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).edit();
                            editor1.putInt("elektro", elektrocount - 1);
                            editor1.commit();
                        }
                    }
                }

                // The flag is set only when a loaded ad shows, so the next update() moves the
                // play button off-screen. Lives come back only through onRewarded.
                if(event.getX() > play_buttons[0].getX() && event.getX() < play_buttons[0].getX() + play_buttons[0].getBitmap().getWidth()){
                    if(event.getY() > play_buttons[0].getY() && event.getY() < play_buttons[0].getY() + play_buttons[0].getBitmap().getHeight()){

                        // When no ad is loaded, a tap on play does nothing.
                        if (mRewardedVideoAd.isLoaded()) {
                            odul_alindi_mi = true;
                            mRewardedVideoAd.show();
                        }
                    }
                }
                // Exit closes the activity. The button stays at -1200 until the game-over text
                // comes into view, so in practice it can be tapped only at game over.
                if(event.getX() > cik_buttons[0].getX() && event.getX() < cik_buttons[0].getX() + cik_buttons[0].getBitmap().getWidth()){
                    if(event.getY() > cik_buttons[0].getY() && event.getY() < cik_buttons[0].getY() + cik_buttons[0].getBitmap().getHeight()){
                        ((Activity)getContext()).finish();
                    }
                }
                // buttons only react to the first pointer; joystick handling is shared with further pointers
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once a pointer owns the joystick, any further touch only increments
                // numberOfSpellsToCast and does not take over the joystick.
                if (joystick.getIsPressed()) {
                    //joystick was pressed before this event -> cast spell
                    numberOfSpellsToCast++;
                }
                else if (joystick.isPressed(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()))) {
                    //joystick is pressed in this event -> setIsPressed(true) and store pointer id
                    joystickPointerId = event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                }
                else {
                    //joystick was not previously, and is not pressed in this event -> cast spell
                    numberOfSpellsToCast++;
                }
                // The event is consumed, so later events of the same gesture keep arriving here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement is ignored after death. findPointerIndex returns -1 once the joystick's
                // pointer is no longer in the event, and the check guards the lookups that follow.
                if (joystick.getIsPressed() && player_can > 0 && event.findPointerIndex(joystickPointerId) >= 0) {
                    //joystick is pressed and this event is joystick -> update joystick
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting the pointer that owns the joystick releases it. The knob is then
                // recentred, and any player speed above 1 is capped at 1.
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(player.getSpeed() > 1 ){
                        player.setSpeed(1);
                    }
                }
                return true;
        }
        // Other actions fall through to the default View handling.
        return super.onTouchEvent(event);
    }

    private void call_enemy() {
        for (int i = 0; i < enemyCount; i++) {
            // Enemies move at a rate based on the player's speed. Contact costs one life in both
            // counters, and moving the enemy to x = -250 stops the same contact from counting
            // again in the next frame.
            enemies[i].update(player.getSpeed());
            if(Rect.intersects(player.getDetectCollision(),enemies[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(enemies[i].getX());
                boom.setY(enemies[i].getY());
                enemies[i].setX(-250);
            }
        }
    }
    private void call_little_enemy() {
        for (int i = 0; i < littleenemycount; i++) {
            // This follows the same rule as call_enemy: one life lost per contact, and the little
            // enemy is moved away afterwards.
            littleEnemies[i].update(player.getSpeed());
            if(Rect.intersects(player.getDetectCollision(),littleEnemies[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(littleEnemies[i].getX());
                boom.setY(littleEnemies[i].getY());
                littleEnemies[i].setX(-250);
            }
        }
    }
    private void call_boss1_child( ) {
        for (int i = 0; i < boss1childcount; i++) {
            // This follows the same rule for boss children: one life lost per contact, and the
            // child is moved away afterwards.
            boss1_childs[i].update(player.getSpeed());
            if(Rect.intersects(player.getDetectCollision(),boss1_childs[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1_childs[i].getX());
                boom.setY(boss1_childs[i].getY());
                boss1_childs[i].setX(-250);
            }
        }
    }
    private void call_fuze() {
        for (int i = 0; i < fuzecount; i++) {
            // This follows the same rule for missiles: one life lost per contact, and the missile
            // is moved away afterwards.
            fuze[i].update(player.getSpeed());
            if(Rect.intersects(player.getDetectCollision(),fuze[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(fuze[i].getX());
                boom.setY(fuze[i].getY());
                fuze[i].setX(-250);
            }
        }
    }
    /**
     * Only the first boss moves, whatever boss1count is. Contact does not move the living boss
     * away, so every frame of overlap costs another life.
     */
    private void call_boss1(int kacinci) {
        // kacinci_boss is always 0 here, so the boss always updates with the argument 0.
        boss1s[0].update(kacinci);
        for (int i = 0; i < boss1count; i++) {
            if(boss1s[i].getLife() && Rect.intersects(player.getDetectCollision(),boss1s[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }
    }
    private void ekstra_silah() {
        for (int i = 0; i < ekstra_silah_count ; i++) {
            // A pickup moves the item to x = -500, adds to the pickup count and sets all three
            // shot speeds to 5. After one pickup the upper helper's shot follows the main shot,
            // and after two the lower one does as well.
            ekstra_silahlar[i].update();
            if(Rect.intersects(player.getDetectCollision(),ekstra_silahlar[i].getDetectCollision())){
                ekstra_silahlar[i].setX(-500);
                alinan_ekstra_silah_sayisi++;
                bullets[0].setSpeed(5);
                bullets2[0].setSpeed(5);
                bullets3[0].setSpeed(5);
            }
        }
    }


    private void save_stage() {
        SharedPreferences prefs1 = getContext().getSharedPreferences("stage",Context.MODE_PRIVATE);
        // Progress is only ever raised. A stored 5 becomes 9, while a stored 12 stays 12. The
        // default 0 counts as lower.
        int stagecount = prefs1.getInt("stage",0);
        if(stagecount < 9){
            SharedPreferences.Editor editor1 = getContext().getSharedPreferences("stage", Context.MODE_PRIVATE).edit();
            editor1.putInt("stage", 9);
            editor1.commit();
        }
    }
    /**
     * The rewarded ad listener callbacks with empty bodies ignore their events.
     */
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

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Lives come back only for a reward amount of exactly 1, and both counters return to 2.
        // The next stage_1_update then restores the enemies and shots and hides the game-over
        // text.
        if(rewardItem.getAmount() == 1){
            Player.player_life = 2;
            player_can = 2;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
