/*
 * Runs one stage of a side-scrolling shooter on a SurfaceView. resume starts a thread whose run
 * loop calls update, draw and a 17 ms sleep until pause clears playing and joins the thread. Each
 * update moves the player, its two helpers, the stars and the bullets, and checks bullets, the
 * electro beam and the player's body against four enemy pools whose active sizes stage_1_update
 * picks from the kill count. Touches arrive on the UI thread and fire the beam, steer the joystick
 * and drive the game-over buttons, sharing state with the loop through fields such as player_can
 * and elektrocount. A rewarded video ad restores two lives, and a boss kill saves stage 3 in
 * shared preferences and finishes the activity.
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
import com.prisabex.space.stage3.Boss3;
import com.prisabex.space.stage3.Boss3_child;
import com.prisabex.space.stage3.Enemy3;
import com.prisabex.space.stage3.Little_Enemy3;

import java.util.ArrayList;

/**
 * Also serves as its own rewarded-video listener, so the constructor can register this view before
 * the first ad loads.
 */
public class GameView3 extends SurfaceView implements Runnable, RewardedVideoAdListener {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * volatile because pause and resume write the flag from the UI thread while the game thread
     * reads it on every pass of run.
     */
    volatile boolean playing;
    private Thread gameThread = null;
    private boolean elektro_aktif = false;
    /**
     * Static and loaded from the "elektro" preference in the constructor; a touch may fire the
     * beam only while it is above zero, and draw prints it beside the beam button.
     */
    public static int elektrocount;
    /**
     * Id of the pointer that grabbed the joystick; MOVE and UP events are matched against it, so a
     * second finger neither steers nor releases the stick.
     */
    private int joystickPointerId = 0;
    private int numberOfSpellsToCast = 0;
    private int ekstra_silah_count = 1;
    /**
     * Pickups collected so far: at 1, update makes helper 1's bullet trail the main shot; at 2 or
     * more, both helper bullets trail it.
     */
    private int alinan_ekstra_silah_sayisi=0;
    /**
     * These four counts first size the pools in the constructor, each to 4, and stage_1_update
     * then rewrites them every frame as active sizes. Each must stay at or below 4, since every
     * loop indexes the pools with them.
     */
    private int enemyCount=4;
    private int littleenemycount=4;
    /**
     * Kill count that drives the stage tiers; each bullet hit on the boss also adds one.
     */
    private int oldurme_sayisi=0;
    private int boss1childcount=4;
    /**
     * Sizes the bullet arrays once, as 1; stage_1_update then sets it to 0 on game over, so the
     * fire and collision loops skip, and back to 1 while the player has lives.
     */
    private int bulletCount =1;
    private int stage_count=1;
    private int boss1count=4;
    private ArrayList<Star> stars = new ArrayList<Star>();
    private ArrayList<Star2> stars2 = new ArrayList<Star2>();
    private ArrayList<Star3> stars3 = new ArrayList<Star3>();
    /**
     * Passed to Boss3.update every frame; nothing shown ever changes it from 0.
     */
    private int kacinci_boss=0;
    private int ekran_genisligi,ekran_yuksekligi;
    private Canvas canvas;
    /**
     * boss1_life counts hits landed on the boss, and the boss dies when it reaches boss_can. With
     * 350, the 350th bullet hit kills it.
     */
    private int  boss1_life,boss_can=350;

    private Player player;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    private Joystick joystick;
    private SurfaceHolder surfaceHolder;
    private Paint paint,paint2,paint3;
    /**
     * Static life count shared with the touch handler and onRewarded: 2 at start, one lost per
     * contact, and back to 2 after a reward.
     */
    public static int player_can;

    /**
     * Becomes true once an ad is shown, and update then hides the play button for good; being
     * static, it is reset in the constructor.
     */
    public static boolean odul_alindi_mi=false;
    public static RewardedVideoAd mRewardedVideoAd;
    private bullet1[] bullets;
    private  bullet2[] bullets2;
    private  bullet3[] bullets3;
    private elektro[] elektros;
    private stage_text[] stage_texts;
    private game_over_text[] game_over_texts;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    private Enemy3[] enemies;
    private Little_Enemy3[] littleEnemies;
    private Boss3_child[] boss1_childs;
    private Boss3[] boss1s;
    private Ekstra_silah[] ekstra_silahlar;
    private elektro_button elektro_button;
    private Boom boom;

    /**
     * Builds all pools and overlays up front, so the loop only moves and reuses objects and never
     * allocates.
     */
    public GameView3(Context context,int ekran_genisligi,int ekran_yuksekligi) {
        super(context);
        // The ads SDK is set up and the first rewarded ad requested before any game object exists,
        // giving it the whole stage to load.
        MobileAds.initialize(this.getContext(), APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this.getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        this.ekran_genisligi=ekran_genisligi;
        this.ekran_yuksekligi=ekran_yuksekligi;
        // The static lives and reward flag outlive any earlier view, so each new stage resets them
        // here.
        player_can=2;
        odul_alindi_mi=false;
        Player.player_life=2;
        player=new Player(context,ekran_genisligi, ekran_yuksekligi);
        yardimci_1=new Helper1(context,ekran_genisligi, ekran_yuksekligi);
        yardimci_2=new Helper2(context,ekran_genisligi, ekran_yuksekligi);
        // All four joystick arguments come from the screen height; for 1920x1080 they are 1740,
        // 720, 154 and 77.
        joystick=new Joystick(ekran_genisligi-ekran_yuksekligi/6, ekran_yuksekligi-ekran_yuksekligi/3, ekran_yuksekligi/7, ekran_yuksekligi/14);
        surfaceHolder=getHolder();
        paint=new Paint();
        paint2=new Paint();
        paint3=new Paint();
        elektrocount=getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).getInt("elektro",0);


        // Each star layer gets a height bound one fifth short of the screen: 864 for a height of
        // 1080.
        for(int i=0;i<100;i++){
            stars.add(new Star(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for(int i=0;i<10;i++){
            stars2.add(new Star2(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for(int i=0;i<10;i++){
            stars3.add(new Star3(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5));
        }
        bullets=new bullet1[bulletCount];
        for(int i=0;i<bulletCount;i++){
            // The main bullet starts at the player's right edge, halfway down its bitmap, the same
            // spot it is reset to after a hit.
            bullets[i]=new bullet1(context,player.getX()+player.getBitmap().getWidth(), player.getY()+player.getBitmap().getHeight()/2);
        }
        bullets2=new bullet2[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets2[i]=new bullet2(context,yardimci_1.getX(),yardimci_1.getY());
        }
        bullets3=new bullet3[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets3[i]=new bullet3(context,yardimci_2.getX(),yardimci_2.getY());
        }
        elektros=new elektro[1];
        stage_texts=new stage_text[1];
        game_over_texts=new game_over_text[1];
        play_buttons=new play_button[1];
        cik_buttons=new cik_button[1];
        // Overlays start at x -1200, off screen, until update or stage_1_update moves them into
        // view; the beam starts at -400.
        for(int i=0;i<1;i++){
            game_over_texts[i]=new game_over_text(context,ekran_genisligi, ekran_yuksekligi,-1200);
            play_buttons[i]=new play_button(context,ekran_genisligi, ekran_yuksekligi,-1200);
            cik_buttons[i]=new cik_button(context,ekran_genisligi, ekran_yuksekligi,-1200);
            stage_texts[i]=new stage_text(context,ekran_genisligi, ekran_yuksekligi,-1200);
            elektros[i]=new elektro(context,-400,0);
        }
        enemies=new Enemy3[enemyCount];
        littleEnemies=new Little_Enemy3[littleenemycount];
        boss1_childs=new Boss3_child[boss1childcount];
        boss1s=new Boss3[boss1count];
        ekstra_silahlar=new Ekstra_silah[ekstra_silah_count];
        for(int i=0;i<enemyCount;i++){
            enemies[i]=new Enemy3(context, ekran_genisligi, ekran_yuksekligi);
        }
        for(int i=0;i<littleenemycount;i++){
            littleEnemies[i]=new Little_Enemy3(context, ekran_genisligi, ekran_yuksekligi);
        }
        for(int i=0;i<boss1childcount;i++){
            boss1_childs[i]=new Boss3_child(context, ekran_genisligi, ekran_yuksekligi);
        }
        for(int i=0;i<boss1count;i++){
            boss1s[i]=new Boss3(context, ekran_genisligi, ekran_yuksekligi);
        }
        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i]=new Ekstra_silah(context, ekran_genisligi, ekran_yuksekligi);
        }
        // The beam button sits a quarter of the way across and one fifth of the height above the
        // bottom.
        elektro_button=new elektro_button(context,this.ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom=new Boom(context);

    }
    /**
     * Asks for a new ad only when none is loaded, so calling it again can't throw away an ad that
     * is already waiting.
     */
    private void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }
    @Override
    public void run() {
        while(playing){
            update();
            draw();
            control();
        }
    }
    /**
     * Order matters: the player moves first so the helpers and bullet resets use this frame's
     * position, collisions run before stage_1_update so kills from this frame count, and the
     * enemies move only after that.
     */
    private void update(){
        player.update(joystick);
        yardimci_1.setX(player.getX());
        // Helper 1 rides 40 px above the player and helper 2 40 px below the bottom of the
        // player's bitmap.
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+40+player.getBitmap().getHeight());
        joystick.update();
        // The explosion is parked off screen at the start of every frame, so it is drawn only on a
        // frame where some hit moved it.
        boom.setX(-250);
        boom.setY(-250);
        for(Star s :stars){
            s.update(player.getSpeed());
        }
        for(Star2 s :stars2){
            s.update(player.getSpeed());
        }
        for(Star3 s :stars3){
            s.update(player.getSpeed());
        }
        // bullet1 moves itself; after a pickup, the helper bullets are placed one player-width
        // behind it on their helper's row. Without a pickup, their own collision methods still
        // update them.
        for(int i=0;i<bulletCount;i++){
            bullets[i].update();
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
        // Beam collisions, and the beam's movement, run only while the beam is active.
        if(elektros[0].getelektro_ektif()){
            elektro_dusmanla_carpisma();
        }
        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        ekstra_silah();
        // Each pickup's update runs twice per frame: once inside ekstra_silah and again here.
        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i].update();
        }
        // Before any ad, play sits two button widths right of the game-over text and exit at its
        // left edge. After an ad, play is parked at -1200 and exit moves half a width right.
        if(odul_alindi_mi==false){
            play_buttons[0].setX(game_over_texts[0].getX()+play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX() );
        }else{
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX() + cik_buttons[0].getBitmap().getWidth()/2);
        }
        // Both buttons hang just below the game-over text, so they follow it on or off the screen.
        play_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());

    }
    /**
     * Kill-count tiers. The checks run in order, so the highest tier passed wins. Every kill count
     * matches a tier, so a revived player gets enemies again. Above 450 the boss is let in.
     */
    private void stage_1_update() {

        if(oldurme_sayisi<=150){
            enemyCount=4;
            littleenemycount=0;
            boss1childcount=0;
            boss1count=0;
        }
        if(oldurme_sayisi>150){
            enemyCount=4;
            littleenemycount=3;
            boss1childcount=2;
            boss1count=0;
        }


        if(oldurme_sayisi>300){
            enemyCount=4;
            littleenemycount=4;
            boss1childcount=3;
            boss1count=0;
        }
        if(oldurme_sayisi>450){
            enemyCount=4;
            littleenemycount=4;
            boss1childcount=4;
            boss1count=1;
            // Sets the boss's entry flag, which Boss3.update reads.
            boss1s[0].boss_ekrana_gir=true;
        }


        // Once the boss is dead, this runs every frame: the pools stay empty, the stage text keeps
        // updating, and the hit counters are reset for later use.
        if(!boss1s[0].getLife()){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            stage_texts[0].update();
            boss_can=350;
            boss1_life=0;
        }



        // Game over empties the pools and stops fire by setting bulletCount to 0;
        // game_over_text.update moves the text itself.
        if(player_can<=0 ){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            game_over_texts[0].update();
            bulletCount=0;
        }else if(player_can>0){
           // While lives remain, the game-over text is hidden, and a player pushed below the
           // screen is put back at half the height, for example y 540 on a height of 1080.
           game_over_texts[0].setX(-1200);
            if(player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount=1;

        }


        if(boss1s[0].getLife()==false){
            // Saving and finishing wait until the dead boss has passed 300 px below the screen: y
            // above 1380 for a height of 1080.
            if(boss1s[0].getY()>ekran_yuksekligi+300){
                save_stage();
                ((Activity)this.getContext()).finish();
            }
        }




    }




    /**
     * Handles the main bullet. It is sent back to the player's nose once it gets more than a
     * screen width ahead of the player, or when it hits a common enemy, a little enemy or a boss
     * child. A hit counts one kill, places the explosion and parks the enemy at x -250.
     */
    private void bullet_dusmanla_carpisma() {


        for(int i=0;i<bulletCount;i++){

            if(bullets[i].getX()>player.getX()+ekran_genisligi){
                bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
            }


            for(int j=0;j<enemyCount;j++){
                if(Rect.intersects(bullets[i].getDetectCollision(),enemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(enemies[j].getX());
                        boom.setY(enemies[j].getY());
                        enemies[j].setX(-250);
                        bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                        bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);

                    }
                }
            for(int j=0;j<littleenemycount;j++){
                if(Rect.intersects(bullets[i].getDetectCollision(),littleEnemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(littleEnemies[j].getX());
                        boom.setY(littleEnemies[j].getY());
                        littleEnemies[j].setX(-250);
                        bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                        bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);

                }
            }

            for(int j=0;j<boss1childcount;j++){
                if(Rect.intersects(bullets[i].getDetectCollision(),boss1_childs[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(boss1_childs[j].getX());
                        boom.setY(boss1_childs[j].getY());
                        boss1_childs[j].setX(-250);
                        bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                        bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);

                }
            }
            // Only a living boss can be hit. Each hit adds one kill and one boss hit, the
            // explosion goes where the bullet is, and the bullet jumps to x equal to the screen
            // width instead of going back to the nose.
            for(int j=0;j<boss1count;j++){
                if(boss1s[j].getLife()) {
                    if (Rect.intersects(bullets[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        // Uses ==, so the boss dies on exactly the hit that makes boss1_life equal
                        // boss_can.
                        if (boss1_life == boss_can) {
                            boss1s[j].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        bullets[i].setX(ekran_genisligi);
                    }
                }
            }
            }
        }
    /**
     * Helper 1's bullet is moved here every frame. Only its y is reset, to helper 1's row, after
     * it passes a screen width beyond the helper or after a hit, because update sets its x from
     * the main bullet once a pickup is held.
     */
    private void bullet2_dusmanla_carpisma() {


        for(int i=0;i<bulletCount;i++){
            bullets2[i].update();
            if(bullets2[i].getX()>yardimci_1.getX()+ekran_genisligi){
                bullets2[i].setY(yardimci_1.getY());
            }


            for(int j=0;j<enemyCount;j++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),enemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(enemies[j].getX());
                        boom.setY(enemies[j].getY());
                        enemies[j].setX(-250);
                        bullets2[i].setY(yardimci_1.getY());

                    }
                }
            for(int j=0;j<littleenemycount;j++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),littleEnemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(littleEnemies[j].getX());
                        boom.setY(littleEnemies[j].getY());
                        littleEnemies[j].setX(-250);
                        bullets2[i].setY(yardimci_1.getY());

                }
            }

            for(int j=0;j<boss1childcount;j++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),boss1_childs[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(boss1_childs[j].getX());
                        boom.setY(boss1_childs[j].getY());
                        boss1_childs[j].setX(-250);
                        bullets2[i].setY(yardimci_1.getY());

                }
            }
            for(int j=0;j<boss1count;j++){
                if(boss1s[j].getLife()) {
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
     * Same as the helper 1 pass but for helper 2's bullet. Its range is measured from the player's
     * x, and a boss-child hit resets both x and y to helper 2.
     */
    private void bullet3_dusmanla_carpisma() {


        for(int i=0;i<bulletCount;i++){
            bullets3[i].update();
            if(bullets3[i].getX()>player.getX()+ekran_genisligi){

                bullets3[i].setY(yardimci_2.getY());
            }


            for(int j=0;j<enemyCount;j++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),enemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(enemies[j].getX());
                        boom.setY(enemies[j].getY());
                        enemies[j].setX(-250);
                        bullets3[i].setY(yardimci_2.getY());

                    }
                }
            for(int j=0;j<littleenemycount;j++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),littleEnemies[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(littleEnemies[j].getX());
                        boom.setY(littleEnemies[j].getY());
                        littleEnemies[j].setX(-250);
                        bullets3[i].setY(yardimci_2.getY());

                }
            }

            for(int j=0;j<boss1childcount;j++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),boss1_childs[j].getDetectCollision())){
                        oldurme_sayisi++;
                        boom.setX(boss1_childs[j].getX());
                        boom.setY(boss1_childs[j].getY());
                        boss1_childs[j].setX(-250);
                        bullets3[i].setX(yardimci_2.getX());
                        bullets3[i].setY(yardimci_2.getY());

                }
            }
            for(int j=0;j<boss1count;j++){
                if(boss1s[j].getLife()) {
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
     * Bounded by both elektrocount and the array length, so at most one beam is handled. The beam
     * is not stopped by a hit, so it clears every enemy it passes on every frame.
     */
    private void elektro_dusmanla_carpisma() {



            for(int i=0;i<elektrocount && i<elektros.length;i++){
                elektros[i].update();





                for(int j=0;j<enemyCount;j++){
                    if(Rect.intersects(elektros[i].getDetectCollision(),enemies[j].getDetectCollision())){
                            oldurme_sayisi++;
                            boom.setX(enemies[j].getX());
                            boom.setY(enemies[j].getY());
                            enemies[j].setX(-250);

                    }
                }
                for(int j=0;j<littleenemycount;j++){
                    if(Rect.intersects(elektros[i].getDetectCollision(),littleEnemies[j].getDetectCollision())){
                            oldurme_sayisi++;
                            boom.setX(littleEnemies[j].getX());
                            boom.setY(littleEnemies[j].getY());
                            littleEnemies[j].setX(-250);

                    }
                }

                for(int j=0;j<boss1childcount;j++){
                    if(Rect.intersects(elektros[i].getDetectCollision(),boss1_childs[j].getDetectCollision())){
                            oldurme_sayisi++;
                            boom.setX(boss1_childs[j].getX());
                            boom.setY(boss1_childs[j].getY());
                            boss1_childs[j].setX(-250);

                    }
                }
                // Beam contact adds one boss hit per overlapping frame but no kill. At or above
                // boss_can the boss dies and the kill count drops to 0, while the dead-boss branch
                // in stage_1_update still keeps the pools empty.
                for(int j=0;j<boss1count;j++){
                    if(boss1s[j].getLife()) {
                        if (Rect.intersects(elektros[i].getDetectCollision(), boss1s[j].getDetectCollision())) {
                            boss1_life++;
                            if (boss1_life >= boss_can) {
                                boss1s[j].setLife(false);
                                oldurme_sayisi = 0;
                            }
                            boom.setX(boss1s[j].getX());
                            boom.setY(boss1s[j].getY());

                        }
                    }
                }
            }

    }

    private void draw() {
        // Skips the frame while the surface is invalid. Otherwise it locks the canvas, paints back
        // to front (background, stars, player and helpers, explosion, enemies, pickups, bullets,
        // overlays, joystick, HUD), then unlocks and posts.
        if(surfaceHolder.getSurface().isValid()){

            canvas=surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            for(Star s:stars){
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(),s.getY(),paint);
            }

            for(Star2 s:stars2){
                paint2.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(),s.getY(),paint2);
            }
            for(Star3 s:stars3){
                paint3.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(),s.getY(),paint3);
            }
            canvas.drawBitmap(player.getBitmap(),player.getX(),player.getY(),paint);
            // Helper 1 is drawn at the player's y minus 40, the same value update gave it.
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(),player.getY()-40,paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(),yardimci_2.getY(),paint);

            canvas.drawBitmap(boom.getBitmap(),boom.getX(),boom.getY(),paint);
            for(int i=0;i<enemyCount;i++) {
                canvas.drawBitmap(enemies[i].getBitmap(), enemies[i].getX(), enemies[i].getY(), paint);
            }
            for(int i=0;i<littleenemycount;i++) {
                canvas.drawBitmap(littleEnemies[i].getBitmap(), littleEnemies[i].getX(), littleEnemies[i].getY(), paint);
            }
            for(int i=0;i<boss1childcount;i++) {
                canvas.drawBitmap(boss1_childs[i].getBitmap(), boss1_childs[i].getX(), boss1_childs[i].getY(), paint);
            }
            for(int i=0;i<boss1count;i++) {
                canvas.drawBitmap(boss1s[i].getBitmap(), boss1s[i].getX(), boss1s[i].getY(), paint);
            }
            for(int i=0;i<ekstra_silah_count;i++) {
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(), ekstra_silahlar[i].getX(), ekstra_silahlar[i].getY(), paint);
            }
                // Fixed at one pass, so bullets and overlays are drawn even when bulletCount is 0.
                for(int i=0;i<1;i++) {
                    canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                    canvas.drawBitmap(bullets2[i].getBitmap(), bullets2[i].getX(), bullets2[i].getY(), paint);
                    canvas.drawBitmap(bullets3[i].getBitmap(), bullets3[i].getX(), bullets3[i].getY(), paint);
                    canvas.drawBitmap(game_over_texts[i].getBitmap(), game_over_texts[i].getX(),game_over_texts[i].getY(), paint);
                    canvas.drawBitmap(play_buttons[i].getBitmap(), play_buttons[i].getX(), play_buttons[i].getY(), paint);
                    canvas.drawBitmap(cik_buttons[i].getBitmap(), cik_buttons[i].getX(), cik_buttons[i].getY(), paint);
                    canvas.drawBitmap(stage_texts[i].getBitmap(), stage_texts[i].getX(), stage_texts[i].getY(), paint);
                    canvas.drawBitmap(elektros[i].getBitmap(), elektros[i].getX(), elektros[i].getY(), paint);

                }
            joystick.draw(canvas);
            // The text size is set after the bitmaps that share this paint, so only the two text
            // lines use it; for a height of 1080 it is 54.
            paint.setTextSize(ekran_yuksekligi/20);
            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            // Drawn 30 px from the left and 200 px above the bottom; the beam count sits at the
            // bottom-right corner of its button.
            canvas.drawText("Life :" + player_can,30,ekran_yuksekligi-200,paint);
                    canvas.drawText("X " + elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()+elektro_button.getBitmap().getHeight(),paint);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    private void control() {
        try {
            // A fixed pause with no allowance for how long the frame took; an interrupt is only
            // printed.
            Thread.sleep(17);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }
    /**
     * Clears the flag, then waits for the loop to finish its current frame. resume must have run
     * first, because gameThread starts null; an interrupt during the wait is ignored.
     */
    public void pause() {
        playing=false;
        try {
            gameThread.join();
        }catch (InterruptedException e){

        }
    }
    /**
     * A new Thread is made each time, since a thread that has ended can't be started again.
     */
    public void resume(){
        playing=true;
        gameThread=new Thread(this);
        gameThread.start();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // The beam button needs a charge and a live player, and its bounds test is strict,
                // so a touch on the exact edge misses.
                if(elektrocount>0 && player_can>0) {
                    if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()) {
                        if (event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()) {
                            elektros[0].seteletro_aktif(true);
                            // On use the saved count becomes one lower. elektrocount in memory is
                            // lowered by elektro.update once the beam has left the screen.
                            SharedPreferences.Editor editor = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).edit();
                            // The value saved is one less than elektrocount at the time of the
                            // touch.
                            editor.putInt("elektro", elektrocount-1);
                            editor.commit();
                        }
                    }
                }
                if(event.getX()>play_buttons[0].getX()) {
                    if (event.getX() < play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth()) {
                        if (event.getY() > play_buttons[0].getY()) {
                            if (event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight()) {
                                // The flag is set only when an ad is ready and shown, so the
                                // "play" button is hidden from then on.
                                //Reklam izle ve yeniden doğ

                                if (mRewardedVideoAd.isLoaded()) {
                                    odul_alindi_mi=true;
                                    mRewardedVideoAd.show();
                                }

                            }
                        }
                    }
                }
                // Exit closes the activity whenever a touch lands inside the button's current
                // bounds.
                if(event.getX()>cik_buttons[0].getX()) {
                    if (event.getX() < cik_buttons[0].getX()+cik_buttons[0].getBitmap().getWidth()) {
                        if (event.getY() > cik_buttons[0].getY()) {
                            if (event.getY()<cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight()) {
                                 ((Activity)this.getContext()).finish();


                            }
                        }
                    }
                }
                // ACTION_DOWN continues into the joystick handling below
            case MotionEvent.ACTION_POINTER_DOWN:
                // If the stick is already held, a new finger only counts as a spell. Otherwise, a
                // finger on the stick records its pointer id and grabs it.
                if (joystick.getIsPressed()){
                    numberOfSpellsToCast ++;
                }
                else if(joystick.isPressed(event.getX(event.getActionIndex()),event.getY(event.getActionIndex()))){
                    joystickPointerId=event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                }
                else {
                    numberOfSpellsToCast++;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The stick moves only while the player has lives, and follows the pointer that
                // grabbed it.
                if (joystick.getIsPressed()&& player_can>0 && event.findPointerIndex(joystickPointerId)>=0){
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)),event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting the pointer that grabbed the stick releases and recentres it, and a
                // player speed above 1 drops back to 1.
                if(joystickPointerId==event.getPointerId(event.getActionIndex())){
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if (player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
            return true;
        }
        // Any other action goes to the default SurfaceView handling.
        return super.onTouchEvent(event);
    }


    /**
     * Each active enemy moves with the player's speed. Contact costs one life on both player_can
     * and Player.player_life and parks the enemy at x -250, so it can't hit twice from the same
     * spot.
     */
    private void call_enemy() {
        for (int i=0;i<enemyCount;i++){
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

    /**
     * Same contact rule as call_enemy, applied to the little enemies.
     */
    private void call_little_enemy() {
        for (int i=0;i<littleenemycount;i++){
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

    /**
     * Same contact rule as call_enemy, applied to the boss children.
     */
    private void call_boss1_child() {
        for (int i=0;i<boss1childcount;i++){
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

    /**
     * boss1s[0] is updated even while boss1count is 0. Touching the living boss does not move it,
     * so a life is lost on every frame the two overlap.
     */
    private void call_boss1(int kacinci_boss) {
        boss1s[0].update(kacinci_boss);
        for (int i=0;i<boss1count;i++){

            // Contact is checked only while the boss is alive, and the explosion is placed at the
            // boss.
            if(boss1s[i].getLife() && Rect.intersects(player.getDetectCollision(),boss1s[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }

    }


    /**
     * Touching a pickup parks it at x -500, counts it, and sets the speed of all three first
     * bullets to 5. A second pickup enables helper 2's bullet; the speed stays 5.
     */
    private void ekstra_silah() {
        for (int i=0;i<ekstra_silah_count;i++){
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
    private void save_stage(){

        // Only raises the saved stage: a stored 0, 1 or 2 becomes 3, while a stored 3 or higher is
        // left as it is.
        if(getContext().getSharedPreferences("stage", Context.MODE_PRIVATE).getInt("stage",0)<3){
            SharedPreferences.Editor editor = getContext().getSharedPreferences("stage",Context.MODE_PRIVATE).edit();
            editor.putInt("stage", 3);
            editor.commit();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (rewardItem.getAmount() == 1) {
            Player.player_life=2;
            player_can=2;

        }
    }
    /**
     * This and the remaining ad callbacks do nothing. A failed load leaves isLoaded false, so
     * pressing play does nothing.
     */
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
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoCompleted() {


    }
    }
