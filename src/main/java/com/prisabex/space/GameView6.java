/*
 * Runs one stage of a side-scrolling shooter on a SurfaceView. resume starts a background thread
 * that repeats update, draw and a 17 ms sleep until pause clears playing and joins it. update
 * moves the player, its two helpers and their bullets, tests hits against every enemy pool, and
 * lets stage_1_update size the active part of each pool from oldurme_sayisi; draw then paints only
 * those active entries. Touches on the UI thread drive the joystick, the elektro button and the
 * game-over buttons, and the rewarded-video callback restores the static player_can after an ad.
 * Once the dead boss's y passes the screen height plus 300, stage 6 is stored in preferences and
 * the Activity finishes.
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
import com.prisabex.space.stage6.Boss6;
import com.prisabex.space.stage6.Boss6_child;
import com.prisabex.space.stage6.Enemy6;
import com.prisabex.space.stage6.Little_Enemy6;

import java.util.ArrayList;

public class GameView6  extends SurfaceView  implements Runnable,RewardedVideoAdListener {
    private  static  final String APP_ID="ca-app-pub-0000000000000000~0000000000";
    private  static  final String AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
    /**
     * Written by pause and resume on the UI thread and read by run on the game thread; volatile
     * makes the game loop see the change and stop.
     */
    volatile boolean playing;
    private Thread gameThread = null;
    private Player player;
    private  Helper1 yardimci_1;
    private  Helper2 yardimci_2;
    /**
     * Each weapon array is sized once with bulletCount at 1. Later bulletCount only switches
     * between 0 and 1, so the loops never go past slot 0.
     */
    private  bullet1 bullets[];
    private bullet2 bullets2[];
    private bullet3 bullets3[];
    /**
     * The pools are allocated at the starting counts (4 each) and never resized. stage_1_update
     * later changes only the *_count fields, which limit how many slots are moved, hit-tested and
     * drawn, so a count must stay at or below the array length.
     */
    private Enemy6 enemies[];
    private Little_Enemy6 little_enemies[];
    private Boss6_child boss1_childs[];
    private Boss6 boss1s[];
    private int bulletCount=1;

    private boolean elektro_aktif=false;

    private int ekran_genisligi,ekran_yuksekligi;
    private Joystick joystick;
    /**
     * Id of the pointer that grabbed the joystick. The move and up cases match on it, so a second
     * finger can neither steer nor release the stick.
     */
    private  int joystickPointerId=0;
    private  int numberOfSpellsToCast=0;
    private  elektro_button elektro_button;
    private Boom boom;
    private int enemyCount=4;
    private int little_enemy_count=4;
    /**
     * Lives shown in the HUD and tested for game over. Static, and set to 2 by both the
     * constructor and onRewarded.
     */
    public static int player_can;
    /**
     * Raised by one for each hit in the collision methods, boss hits from bullets included, and
     * read by stage_1_update to choose wave sizes. The elektro boss kill sets it back to 0.
     */
    private  int oldurme_sayisi=0;
    private int boss1child_count=4;

    private  SurfaceHolder surfaceHolder;
    private Paint paint,paint2,paint3;
    private  Canvas canvas;
    private int stage_count=1;
    private fuze fuze[];
    private int fuze_count=4;
    private play_button play_buttons[];
    private game_over_text game_over_texts[];
    private cik_button cik_buttons[];
    private  stage_text stage_texts[];
    private elektro elektros[];
    public static int elektrocount;
    private  Ekstra_silah ekstra_silahlar[];
    private int ekstra_silah_count=1;
    private int alinan_ekstra_silah_sayisi=0;

    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Set when the play button shows a loaded ad. update reads it every frame to decide where the
     * game-over buttons go.
     */
    public static boolean odul_alindi_mi;
    private int boss1_count=4;

    private ArrayList<Star> stars=new ArrayList<Star>();
    private ArrayList<Star2> stars2=new ArrayList<Star2>();
    private ArrayList<Star3> stars3=new ArrayList<Star3>();

    /**
     * Passed unchanged to Boss6.update each frame; no shown code changes it from 0.
     */
    private int kacinci_boss=0;
    /**
     * Number of hits the boss has taken. Each hit adds one, and the boss dies when it reaches
     * boss_can, so a fresh boss needs 450 hits. stage_1_update sets it back to 0 while the boss is
     * dead.
     */
    private int boss1_life;
    private  int boss_can=450;


    /**
     * Builds every game object once. After that the loop only moves and reuses these objects,
     * sending defeated ones to off-screen x values instead of creating new ones.
     */
    public GameView6(Context context, int screenX, int screenY) {

        super(context);
        // The ads SDK is initialised and a rewarded video requested first, so an ad may already be
        // loaded by game over. This view receives the ad callbacks.
        MobileAds.initialize(getContext(),APP_ID);
        mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        ekran_genisligi=screenX;
        ekran_yuksekligi=screenY;
        // Both life counters start at 2 for each new view, and the ad flag is cleared so the
        // revive offer is available again in this stage.
        player_can=2;
        odul_alindi_mi=false;
        Player.player_life=2;
        player=new Player(context,screenX,screenY);
        yardimci_1=new Helper1(context,screenX,screenY);
        yardimci_2=new Helper2(context,screenX,screenY);
        // For a 1920x1080 screen the arguments are 1740, 720, 154 and 77, from width - height/6,
        // height - height/3, height/7 and height/14.
        joystick=new Joystick(screenX-screenY/6,screenY-screenY/3,screenY/7,screenY/14);
        surfaceHolder=getHolder();
        paint=new Paint();
        paint2=new Paint();
        paint3=new Paint();

        // The elektro charge count carries across stages in the "elektro" preferences. A missing
        // key gives 0, which keeps the elektro button from firing.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
        elektrocount  =sharedPreferences.getInt("elektro", 0);

        // All three star layers are given the screen height minus its bottom fifth. For a 1080 px
        // screen that is 864.
        int starNumber=100;
        for(int i=0; i < starNumber; i++){
            Star s= new Star(screenX, screenY - screenY/5);
            stars.add(s);
        }

        int starNumber2=10;
        for(int i=0; i < starNumber2; i++){
            Star2 s= new Star2(screenX, screenY - screenY/5);
            stars2.add(s);
        }
        int starNumber3=10;
        for(int i=0; i < starNumber3; i++){
            Star3 s= new Star3(screenX, screenY - screenY/5);
            stars3.add(s);
        }

        // The main bullet starts at the player's right edge, half-way down its bitmap; the helper
        // bullets start at their helpers.
        bullets=new bullet1[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets[i]=new bullet1(context,this.player.getX()+this.player.getBitmap().getWidth(),this.player.getY()+player.getBitmap().getHeight()/2);
        }
        bullets2=new bullet2[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets2[i]=new bullet2(context,yardimci_1.getX(),yardimci_1.getY());
        }
        bullets3=new bullet3[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets3[i]=new bullet3(context,yardimci_2.getX(),yardimci_2.getY());
        }

        elektros =new elektro[1];
        stage_texts=new stage_text[1];
        game_over_texts=new game_over_text[1];
        play_buttons=new play_button[1];
        cik_buttons=new cik_button[1];
        // -1200 is the same x that update and stage_1_update later use to keep these overlays out
        // of view.
        for(int i=0;i<1;i++){
            game_over_texts[i]=new game_over_text(context,screenX,screenY,-1200);
            play_buttons[i]=new play_button(context,screenX,screenY,-1200);
            cik_buttons[i]=new cik_button(context,screenX,screenY,-1200);
            stage_texts[i]=new stage_text(context,screenX,screenY,-1200);
            elektros[i]=new elektro(context,-400,0);
        }

        enemies=new Enemy6[enemyCount];
        little_enemies=new Little_Enemy6[little_enemy_count];
        boss1_childs=new Boss6_child[boss1child_count];
        boss1s=new Boss6[boss1_count];
        ekstra_silahlar=new Ekstra_silah[ekstra_silah_count];
        fuze=new fuze[fuze_count];

        for(int i=0;i<enemyCount;i++){
            enemies[i]=new Enemy6(context,screenX,screenY);
        }
        for(int i=0;i<little_enemy_count;i++){
            little_enemies[i]=new Little_Enemy6(context,screenX,screenY);
        }
        for(int i=0;i<boss1child_count;i++){
            boss1_childs[i]=new Boss6_child(context,screenX,screenY);
        }
        for(int i=0;i<fuze_count;i++){
            fuze[i]=new fuze(context,screenX,screenY);
        }
        for(int i=0;i<boss1_count;i++){
            boss1s[i]=new Boss6(context,screenX,screenY);
        }
        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i]=new Ekstra_silah(context,screenX,screenY);
        }
        // Placed a quarter of the way across and one fifth of the height up from the bottom, y =
        // 864 on a 1080 px screen.
        elektro_button=new elektro_button(context,ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom=new Boom(context);

    }

    /**
     * Requests an ad only when none is loaded. The constructor is the only caller, so after an ad
     * has been shown nothing here asks for another.
     */
    private void loadRewardedVideoAd(){
        if(!mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }

    /**
     * Runs on gameThread. Each pass updates, draws and then sleeps 17 ms, which gives at most
     * about 58 passes a second. playing is tested only at the top, so a pass that has started
     * always finishes.
     */
    @Override
    public void run() {
        while (playing) {
            update();
            draw();
            control();
        }

    }

    /**
     * Order matters within a frame: movement first, then bullet hits, then stage_1_update sets the
     * counts, then the enemies move and hit the player. New counts therefore take effect in the
     * same frame's movement and drawing.
     */
    private void update(){

        player.update(joystick);
        // Helper 1 sits 40 px above the player's top, and helper 2 sits 40 px below the player's
        // bitmap bottom.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY() +40+ player.getBitmap().getHeight());


        joystick.update();
        // boom is parked at -250 each frame and moved onto a target only by a hit later in this
        // update. Because draw follows update, each explosion shows for one frame.
        boom.setX(-250);
        boom.setY(-250);

        for(Star s:stars){
            s.update(player.getSpeed());
        }
        for(Star2 s:stars2){
            s.update(player.getSpeed());
        }
        for(Star3 s:stars3){
            s.update(player.getSpeed());
        }
        // After one extra-weapon pickup, the upper helper's bullet is pinned to the main bullet's
        // x minus the player width at helper 1's height. After two or more, both helper bullets
        // follow this way. With none picked up, bullets2 and bullets3 move only through their own
        // update in the collision methods.
        for(int i=0;i<bulletCount;i++){
            bullets[i].update();

            if(alinan_ekstra_silah_sayisi==1){
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
            }
            if(alinan_ekstra_silah_sayisi>1) {
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX(bullets[i].getX()- player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }
        }


        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();

        // Electro hits are tested only while the beam's active flag is set, which the elektro
        // button turns on.
        if(elektros[0].getelektro_ektif()==true) {
            elektro_dusmanla_carpisma();
        }

        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        call_fuze();
        ekstra_silah();

        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i].update();

        }
        // Before the ad is used, the play button sits two button widths right of the game-over
        // text and the exit button at the text's x. Afterwards the play button is parked at -1200
        // and the exit button shifts right by half its width. Both buttons sit just under the
        // text's bitmap.
        if(odul_alindi_mi==false){
            play_buttons[0].setX(game_over_texts[0].getX()+play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX());}
        else{
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX()+cik_buttons[0].getBitmap().getWidth()/2);
        }

        play_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY( game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());


    }


    /**
     * Sets wave sizes from the kill count. The blocks run in order and are not exclusive, so the
     * last match wins. At 600 kills, the >250, >350 and >550 blocks all run and the >550 values
     * stay. Every kill count matches a block, so a revived player gets enemies again.
     */
    private void stage_1_update() {

        if (oldurme_sayisi<=250){
            enemyCount=4;
            little_enemy_count=2;
            boss1child_count=2;
            boss1_count=0;
            fuze_count=1;
        }
        if (oldurme_sayisi>250){
            enemyCount=4;
            little_enemy_count=1;
            boss1child_count=1;
            boss1_count=0;
            fuze_count=2;
        }

        if (oldurme_sayisi>350){
            enemyCount=4;
            little_enemy_count=4;
            boss1child_count=2;
            boss1_count=0;
            fuze_count=2;
        }
        if (oldurme_sayisi>550){
            enemyCount=4;
            little_enemy_count=4;
            boss1child_count=4;
            boss1_count=1;
            fuze_count=2;
            boss1s[0].boss_ekrana_gir=true;
        }

        // While the boss is dead the pools are emptied and the stage text advances; boss_can and
        // boss1_life are reset every frame. boss1_count is left as set above, so a bullet kill
        // (oldurme_sayisi still over 550) keeps the boss drawn, while an elektro kill
        // (oldurme_sayisi reset to 0) gives it count 0.
        if(boss1s[0].getLife()==false){
            enemyCount=0;
            little_enemy_count=0;
            boss1child_count=0;
            stage_texts[0].update();
            this.boss_can=450;
            boss1_life=0;
            fuze_count=0;
        }
        // Game over overrides the counts chosen by the blocks above on every frame. With
        // bulletCount at 0 the bullets neither move nor collide, and the game-over text updates
        // each frame.
        if(player_can<=0){
            enemyCount=0;
            little_enemy_count=0;
            boss1child_count=0;
            game_over_texts[0].update();
            bulletCount=0;
            fuze_count=0;

        }
        else if(player_can>0){
            // When lives return, the counts chosen by the kill-count blocks stand again. A player
            // whose y has passed the screen bottom is put back at mid-height, and firing resumes
            // with bulletCount 1.
            game_over_texts[0].setX(-1200);
            if(player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount=1;
        }

        // Saves before finishing so the stage is recorded. getContext() must be an Activity here
        // and in onTouchEvent, or the cast throws.
        if(boss1s[0].getLife()==false && boss1s[0].getY()>ekran_yuksekligi+300){
            save_stage();
            ((Activity)getContext()).finish();
        }
    }

    /**
     * Once the main bullet is more than a screen width ahead of the player, it goes back to the
     * player's muzzle. Any hit on a regular pool adds one to oldurme_sayisi, moves boom onto the
     * target, sends the target to x -250 and returns the bullet to the muzzle, so later pools in
     * the same pass test the returned position.
     */
    private void bullet_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {

            if (bullets[i].getX() > player.getX() + ekran_genisligi) {
                bullets[i].setX(player.getX() +player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);

            }
            for (int k = 0; k < enemyCount; k++) {

                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);


                    bullets[i].setX(player.getX() +player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }

            for (int k = 0; k < little_enemy_count; k++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), little_enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(little_enemies[k].getX());
                    boom.setY(little_enemies[k].getY());
                    little_enemies[k].setX(-250);


                    bullets[i].setX(player.getX() +player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }

            for (int k = 0; k < boss1child_count; k++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                    bullets[i].setX(player.getX() +player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }


            // Only a living boss takes hits. Each hit adds one to both oldurme_sayisi and
            // boss1_life, and the boss dies on the hit where boss1_life equals boss_can. The
            // bullet is moved to x = ekran_genisligi rather than the muzzle, and the range check
            // returns it only once its x is beyond the player's x plus the screen width.
            for (int k = 0; k < boss1_count; k++) {
                if (boss1s[k].getLife()==true && Rect.intersects(bullets[i].getDetectCollision(), boss1s[k].getDetectCollision())) {
                   oldurme_sayisi++;
                   this.boss1_life++;
                   if(boss1_life==boss_can){
                       boss1s[k].setLife(false);
                   }
                    boom.setX(bullets[i].getX());
                    boom.setY(bullets[i].getY());
                    bullets[i].setX(ekran_genisligi);
                }
            }
        }
    }

    /**
     * bullets2 is advanced here rather than in update. Out of range or after a hit, only its y is
     * reset to helper 1's height; its x is left to its own movement or to the pinning in update.
     */
    private void bullet2_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i].update();
            if (bullets2[i].getX() > yardimci_1.getX() + ekran_genisligi) {
                bullets2[i].setY(yardimci_1.getY());

            }
            for (int k = 0; k < enemyCount; k++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);

                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int k = 0; k < little_enemy_count; k++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), little_enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(little_enemies[k].getX());
                    boom.setY(little_enemies[k].getY());
                    little_enemies[k].setX(-250);

                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int k = 0; k < boss1child_count; k++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);

                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int k = 0; k < boss1_count; k++) {
                if (boss1s[k].getLife()==true && Rect.intersects(bullets2[i].getDetectCollision(), boss1s[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    this.boss1_life++;
                    if(boss1_life==boss_can){
                        boss1s[k].setLife(false);
                    }
                    boom.setX(bullets2[i].getX());
                    boom.setY(bullets2[i].getY());
                    bullets2[i].setX(ekran_genisligi);
                }
            }
        }
    }


    /**
     * Works like bullets2, but for helper 2. The range test measures from the player's x, which
     * equals helper 2's x because update copies it, and a boss-child hit resets x as well as y.
     */
    private void bullet3_dusmanla_carpisma() {
        for (int i = 0; i < this.bulletCount; i++) {
            this.bullets3[i].update();
            if (this.bullets3[i].getX() > this.player.getX() + ekran_genisligi) {
                this.bullets3[i].setY(this.yardimci_2.getY());
            }
            for (int k = 0; k < this.enemyCount; k++) {
                if (Rect.intersects(this.bullets3[i].getDetectCollision(), this.enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);

                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int k = 0; k < little_enemy_count; k++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), little_enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(little_enemies[k].getX());
                    boom.setY(little_enemies[k].getY());
                    little_enemies[k].setX(-250);

                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int k = 0; k < boss1child_count; k++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int k = 0; k < boss1_count; k++) {
                if (boss1s[k].getLife()==true && Rect.intersects(bullets3[i].getDetectCollision(), boss1s[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    this.boss1_life++;
                    if(boss1_life==boss_can){
                        boss1s[k].setLife(false);
                    }
                    boom.setX(bullets3[i].getX());
                    boom.setY(bullets3[i].getY());
                    bullets3[i].setX(ekran_genisligi);
                }
            }
         }
     }

    /**
     * A beam hit sends no projectile back, so one frame can clear every enemy the beam overlaps,
     * each adding to oldurme_sayisi. Boss hits add only to boss1_life, and the kill test uses >=.
     * The killing hit also sets oldurme_sayisi to 0, so the next stage_1_update falls back to its
     * first block.
     */
    private void elektro_dusmanla_carpisma() {
        // The loop bound is the persisted elektrocount, and no more than the one element that
        // elektros has.
        for (int i = 0; i < this.elektrocount && i < this.elektros.length; i++) {
            this.elektros[i].update();
            for (int k = 0; k < this.enemyCount; k++) {
                if (Rect.intersects(this.elektros[i].getDetectCollision(), this.enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[k].getX());
                    boom.setY(enemies[k].getY());
                    enemies[k].setX(-250);
                }
            }
            for (int k = 0; k < little_enemy_count; k++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), little_enemies[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(little_enemies[k].getX());
                    boom.setY(little_enemies[k].getY());
                    little_enemies[k].setX(-250);
                }
            }
            for (int k = 0; k < boss1child_count; k++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[k].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[k].getX());
                    boom.setY(boss1_childs[k].getY());
                    boss1_childs[k].setX(-250);
                }
            }

            for (int k = 0; k < boss1_count; k++) {
                if (boss1s[k].getLife()==true && Rect.intersects(elektros[i].getDetectCollision(), boss1s[k].getDetectCollision())) {
                    this.boss1_life++;
                    if(boss1_life>=boss_can){
                        boss1s[k].setLife(false);
                        oldurme_sayisi=0;
                    }

                    boom.setX(boss1s[k].getX());
                    boom.setY(boss1s[k].getY());

                }
            }
        }
    }

    /**
     * The whole frame is skipped while the surface is invalid, so lockCanvas is only called on a
     * usable surface. Later draws cover earlier ones: background, stars, ships, enemies, overlays,
     * then joystick and HUD on top.
     */
    private void draw(){

        if(surfaceHolder.getSurface().isValid())
        {
            canvas=surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);

            for(Star s:stars){
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(),s.getY(),paint);
            }
            for(Star2 s2:stars2){
                paint2.setStrokeWidth(s2.getStarWidth());
                canvas.drawPoint(s2.getX(),s2.getY(),paint2);
            }

            for(Star3 s3:stars3){
                paint3.setStrokeWidth(s3.getStarWidth());
                canvas.drawPoint(s3.getX(),s3.getY(),paint3);
            }

            canvas.drawBitmap(player.getBitmap(),player.getX(),player.getY(),paint);
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(),player.getY()-40,paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(),yardimci_2.getY(),paint);
            canvas.drawBitmap(boom.getBitmap(),boom.getX(),boom.getY(),paint);

            for(int i=0;i<enemyCount;i++){
                canvas.drawBitmap(enemies[i].getBitmap(),enemies[i].getX(),enemies[i].getY(),paint);
            }
            for(int i=0;i<little_enemy_count;i++){
                canvas.drawBitmap(little_enemies[i].getBitmap(),little_enemies[i].getX(),little_enemies[i].getY(),paint);
            }
            for(int i=0;i<boss1child_count;i++){
                canvas.drawBitmap(boss1_childs[i].getBitmap(),boss1_childs[i].getX(),boss1_childs[i].getY(),paint);
            }
            for(int i=0;i<this.fuze_count;i++){
                canvas.drawBitmap(fuze[i].getBitmap(),fuze[i].getX(),fuze[i].getY(),paint);
            }
            for (int i = 0; i < boss1_count; ++i) {
                canvas.drawBitmap(boss1s[i].getBitmap(), boss1s[i].getX(), boss1s[i].getY(), paint);
            }

            for (int i = 0; i < ekstra_silah_count; ++i) {
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(), ekstra_silahlar[i].getX(), ekstra_silahlar[i].getY(), paint);
            }

            // Always slot 0, drawn even while bulletCount is 0, so bullets stay visible at their
            // last positions during game over.
            for(int i=0;i<1;i++) {
                canvas.drawBitmap(bullets[i].getBitmap(),bullets[i].getX(),bullets[i].getY(),paint);
                canvas.drawBitmap(bullets2[i].getBitmap(),bullets2[i].getX(),bullets2[i].getY(),paint);
                canvas.drawBitmap(bullets3[i].getBitmap(),bullets3[i].getX(),bullets3[i].getY(),paint);

                canvas.drawBitmap(game_over_texts[i].getBitmap(),game_over_texts[i].getX(),game_over_texts[i].getY(),paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(),play_buttons[i].getX(),play_buttons[i].getY(),paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(),cik_buttons[i].getX(),cik_buttons[i].getY(),paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(),stage_texts[i].getX(),stage_texts[i].getY(),paint);

                canvas.drawBitmap(elektros[i].getBitmap(),elektros[i].getX(), elektros[i].getY(),paint);
            }

            joystick.draw(canvas);
            // Text height is one twentieth of the screen height, 54 px on a 1080 px screen. The
            // life counter sits 30 px from the left and 200 px above the bottom.
            paint.setTextSize(ekran_yuksekligi /20);
            canvas.drawBitmap(this.elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            canvas.drawText("Life :"+this.player_can,30,ekran_yuksekligi-200,paint);
            // The charge count is drawn at the elektro button's bottom-right corner.
            canvas.drawText("X "+this.elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()+elektro_button.getBitmap().getHeight(),paint);

            // Every lockCanvas must be paired with this call, which also puts the frame on screen.
            surfaceHolder.unlockCanvasAndPost(canvas);

        }
    }


    /**
     * Thread.sleep is static, so calling it through gameThread still pauses the current thread,
     * which is the game thread because only run calls this. An interrupt is printed and the loop
     * goes on.
     */
    private void control() {
        try {
            gameThread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on the UI thread. It clears playing, then waits for the current pass to end. resume
     * must have run first, or gameThread is null. An interrupted wait is ignored, and the method
     * can then return before the loop has stopped.
     */
    public void pause() {
        playing = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * Each call starts a new thread on the same state, so calls must alternate with pause to keep
     * only one loop running.
     */
    public void resume() {
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {  // Butonların kontrol mekanizması action_down kısmında.
        // getActionMasked separates the first finger (ACTION_DOWN) from later ones
        // (ACTION_POINTER_DOWN). Only the first finger is tested against the on-screen buttons.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:


                // The electro button works only with a stored charge and while the player is
                // alive. The press writes one less to the "elektro" preference. elektrocount itself is
                // lowered by elektro.update once the beam has left the screen.
                if(elektrocount>0 && player_can>0 && event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + this.elektro_button.getBitmap().getWidth() && event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight() ) {
                    // Turning the beam on here makes update run elektro_dusmanla_carpisma on the
                    // next frames.
                    elektros[0].seteletro_aktif(true);

                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("elektro", getContext().MODE_PRIVATE);
                    SharedPreferences.Editor editor= sharedPreferences.edit();
                    editor.putInt("elektro", elektrocount-1);
                    editor.commit();

                }
                //game over ekranında reklam ekranını açma kapama

                if(event.getX()>play_buttons[0].getX() && event.getX()<play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth() && event.getY()>play_buttons[0].getY() && event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight()){
                    // The flag is set only when a loaded ad is shown. update then moves the play
                    // button to x = -1200 and centres the exit button, so the offer is shown only
                    // once.
                    if(mRewardedVideoAd.isLoaded()){
                        odul_alindi_mi=true;
                        mRewardedVideoAd.show();
                    }

                }

                // Leaves the stage at once without calling save_stage.
                if(event.getX() > cik_buttons[0].getX() && event.getX() < cik_buttons[0].getX() + cik_buttons[0].getBitmap().getWidth()&& event.getY() >  cik_buttons[0].getY() && event.getY() < cik_buttons[0].getY() + cik_buttons[0].getBitmap().getHeight() ) {
                    ((Activity) getContext()).finish();
                }
                // fall through
            case MotionEvent.ACTION_POINTER_DOWN:
                // ACTION_DOWN reaches this case too. While the stick is held, any other press adds
                // to numberOfSpellsToCast. Otherwise a press inside the stick claims it and
                // records its pointer id, and a press elsewhere also adds to the count.
                if (joystick.getIsPressed()) {
                    this.numberOfSpellsToCast++;
                } else if (joystick.isPressed(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()))) {
                    joystickPointerId = event.getPointerId(event.getActionIndex());

                    joystick.setIsPressed(true);
                } else {
                    this.numberOfSpellsToCast++;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The stick follows the pointer that grabbed it.
                if (joystick.getIsPressed() && player_can>0 && event.findPointerIndex(joystickPointerId)>=0) {
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;
            // Only the pointer that grabbed the stick releases it. Releasing also centres the
            // stick and caps the player's speed at 1.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(this.player.getSpeed()>1){
                        this.player.setSpeed(1);
                    }
                }
                return true;
        }
        // Reached only by actions the switch doesn't handle, such as cancel.
        return super.onTouchEvent(event);
    }

    /**
     * Moves each active enemy by the player's speed. On contact it takes a life from both
     * counters, shows boom, and sends the enemy to x -250. Several contacts in one frame each take
     * a life, so player_can can drop below 0, and stage_1_update treats any value of 0 or less as
     * game over.
     */
    private void call_enemy(){
        for (int i = 0; i < this.enemyCount; i++) {
            this.enemies[i].update(this.player.getSpeed());

            if (Rect.intersects(this.player.getDetectCollision(), this.enemies[i].getDetectCollision())) {
                player_can -= 1;
                Player.player_life-=1;
                boom.setX(enemies[i].getX());
                boom.setY(enemies[i].getY());
                enemies[i].setX(-250);
            }
        }
    }
    /**
     * Same contact rule as call_enemy, for the small enemies.
     */
    private void call_little_enemy(){
        for (int i = 0; i < this.little_enemy_count; i++) {
            this.little_enemies[i].update(this.player.getSpeed());

            if (Rect.intersects(this.player.getDetectCollision(), this.little_enemies[i].getDetectCollision())) {
                player_can -= 1;
                Player.player_life-=1;
                boom.setX(little_enemies[i].getX());
                boom.setY(little_enemies[i].getY());
                little_enemies[i].setX(-250);

            }
        }
    }
    /**
     * Same contact rule as call_enemy, for the boss children.
     */
    private void call_boss1_child(){
        for (int i = 0; i < this.boss1child_count; i++) {
            this.boss1_childs[i].update(this.player.getSpeed());

            if (Rect.intersects(this.player.getDetectCollision(), this.boss1_childs[i].getDetectCollision())) {
                player_can -= 1;
                Player.player_life-=1;
                boom.setX(boss1_childs[i].getX());
                boom.setY(boss1_childs[i].getY());
                boss1_childs[i].setX(-250);
            }
        }
    }
    /**
     * Same contact rule as call_enemy, for the fuze pool.
     */
    private void call_fuze(){
        for (int i = 0; i < this.fuze_count; i++) {
            this.fuze[i].update(this.player.getSpeed());

            if (Rect.intersects(this.player.getDetectCollision(), this.fuze[i].getDetectCollision())) {
                player_can -= 1;
                Player.player_life-=1;
                boom.setX(fuze[i].getX());
                boom.setY(fuze[i].getY());
                fuze[i].setX(-250);
            }
        }
    }

    /**
     * boss1s[0] is updated every frame, even while boss1_count is 0, so it moves before it joins
     * the active set and keeps moving after death. stage_1_update relies on that movement for its
     * exit test. Only the active entries are tested for contact.
     */
    private void call_boss1(int boss_sayisi){
        boss1s[0].update(boss_sayisi);
        for (int i = 0; i < this.boss1_count; i++) {
            // Unlike the other enemies, the living boss is not moved after touching the player.
            // The player loses a life on every frame the two overlap.
            if (this.boss1s[i].getLife() && Rect.intersects(this.player.getDetectCollision(), this.boss1s[i].getDetectCollision())) {
                player_can -=1;
                Player.player_life-=1;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }

    }
    /**
     * Each pickup is moved to x -500, counted, and sets the speed of all three bullets to 5. A
     * count of 1 pins bullets2 in update, and 2 or more pins bullets3 as well. update calls
     * ekstra_silahlar[i].update again after this method, so pickups update twice per frame.
     */
    private void ekstra_silah() {
        for (int i = 0; i < this.ekstra_silah_count; ++i) {
            this.ekstra_silahlar[i].update();

            if (Rect.intersects(this.player.getDetectCollision(), this.ekstra_silahlar[i].getDetectCollision())) {
                this.ekstra_silahlar[i].setX(-500);
                alinan_ekstra_silah_sayisi++;
                bullets[0].setSpeed(5);
                bullets2[0].setSpeed(5);
                bullets3[0].setSpeed(5);
            }
        }
    }

    /**
     * Writes 6 only when the stored stage (0 if absent) is lower, so a higher saved stage is never
     * lowered. commit writes before returning, ahead of the finish that follows.
     */
    private void save_stage(){
        SharedPreferences sharedPref = getContext().getSharedPreferences("stage", getContext().MODE_PRIVATE);
        int stage_ki= sharedPref.getInt("stage", 0);
        if(stage_ki<6)
        {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("stage", getContext().MODE_PRIVATE);
            SharedPreferences.Editor editor= sharedPreferences.edit();
            editor.putInt("stage", 6);
            editor.commit();
        }
    }
    /**
     * Left empty: closing the ad changes nothing, and the revive depends only on onRewarded.
     */
    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Both life counters go back to 2 only when the reward amount is exactly 1. On the next
        // pass stage_1_update sees player_can above 0, hides the game-over text and restores
        // bulletCount and the pool counts.
        if(rewardItem.getAmount()==1){
            Player.player_life=2;
            player_can=2;
        }
    }

    /**
     * This and the remaining callbacks are required by RewardedVideoAdListener and do nothing
     * here.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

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
    public void onRewardedVideoCompleted() {

    }

}
