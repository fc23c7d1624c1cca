/*
 * Runs one level of a side-scrolling shooter on a SurfaceView. A background thread repeats update,
 * draw and a 17 ms sleep while playing is true; resume sets it and pause clears it. update moves
 * the player, its two helpers and the star layers, resolves bullet, beam and contact hits, and
 * lets stage_1_update choose how many slots of each enemy pool are active from the kill total. Hit
 * objects are parked off-screen rather than freed, so every array is built once in the constructor
 * and only the active counts change. Touch events on the UI thread drive the joystick, the elektro
 * button, a rewarded-video revive and the exit button, sharing the static player_can, elektrocount
 * and odul_alindi_mi with the game thread.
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
import com.prisabex.space.stage7.Boss7;
import com.prisabex.space.stage7.Boss7_child;
import com.prisabex.space.stage7.Enemy7;
import com.prisabex.space.stage7.Little_Enemy7;

import java.util.ArrayList;

public class GameView7 extends SurfaceView implements Runnable, RewardedVideoAdListener{
    /**
     * Remaining lives. It is static so onRewarded can restore it, and it is kept in step with
     * Player.player_life: every hit and every revive changes both.
     */
    public static int player_can;
    private Thread gameThread=null;
    private boolean elektro_aktif=false;
    private elektro[] elektros;
    /**
     * Id of the pointer that grabbed the joystick. ACTION_MOVE and the up events match against it,
     * so a second finger elsewhere neither moves nor releases the stick.
     */
    private int joystickPointerId=0;
    /**
     * Incremented for each press that the joystick does not take.
     */
    private int numberOfSpellsToCast=0;
    /**
     * Size of the pickup pool; alinan_ekstra_silah_sayisi counts pickups collected. With one
     * pickup, bullets2 follows the main bullet; with two or more, bullets3 follows it too.
     */
    private int ekstra_silah_count=1;
    private int alinan_ekstra_silah_sayisi=0;
    /**
     * Active counts for the pools below. The arrays are sized from these starting values in the
     * constructor, so any later value must stay at or below them.
     */
    private int enemyCount=4;
    private int littleenemycount=4;
    /**
     * Kill total that picks the wave in stage_1_update. Bullet hits on the boss also add to it. An
     * elektro kill of the boss resets it to 0.
     */
    private int oldurme_sayisi=0;
    private int boss1childcount=4;
    private int fuzecount=4;
    /**
     * Stock of elektro beams, loaded from the "elektro" preferences key. It is static and read by
     * both threads.
     */
    public static int elektrocount;
    /**
     * The bullet arrays have length 1, so stage_1_update only switches this between 0 (game over)
     * and 1.
     */
    private int bulletCount=1;
    private int stage_count=1;
    private int boss1count=4;
    private stage_text[] stage_texts;
    private Enemy7[] enemies;
    private Little_Enemy7[] littleEnemies;
    private fuze[] fuze;
    private Boss7_child[] boss1_childs;
    private Boss7[] boss1s;
    private Ekstra_silah[] ekstra_silahlar;
    private ArrayList<Star> stars=new ArrayList<>();
    private ArrayList<Star2>stars2=new ArrayList<>();
    private ArrayList<Star3>stars3=new ArrayList<>();
    /**
     * Passed to Boss7.update every frame; this class never changes it from 0.
     */
    private int kacinci_boss=0;
    /**
     * The boss dies when boss1_life, the hit counter, reaches boss_can. At 450, the 450th counted
     * hit sets its life to false.
     */
    private int boss_can=450;
    private int boss1_life;
    private SurfaceHolder surfaceHolder;
    private Canvas canvas;
    /**
     * volatile because pause and resume write it on the UI thread while the game thread's loop
     * reads it.
     */
    volatile  boolean playing;
    private int ekran_genisligi;
    private int ekran_yuksekligi;
    private Player player;
    private bullet1[] bullets;
    private bullet2[] bullets2;
    private bullet3[] bullets3;
    private game_over_text[] game_over_texts;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private Joystick joystick;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    private Boom boom;
    private elektro_button elektro_button;
    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Set when a rewarded ad is shown from the play button. update uses it to hide the play button
     * and re-centre the exit button.
     */
    public static boolean odul_alindi_mi;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    public GameView7(Context context,int ekran_genisligi,int ekran_yuksekligi) {
        super(context);
        //----------------------- Reklam alanı başlangıcı ----------------------
        MobileAds.initialize(getContext(), APP_ID);
        // The listener is registered before the first load, so the reward and load callbacks reach
        // this view.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Starts loading at once, so an ad may already be ready by the time the player loses and
        // presses play.
        loadRewardedVideoAd();
        //----------------------- Reklam alanı bitişi ----------------------
        this.ekran_genisligi=ekran_genisligi;
        this.ekran_yuksekligi=ekran_yuksekligi;
        // Each new view starts with 2 lives. The value is copied into Player's static before the
        // Player constructor runs.
        player_can=2;
        odul_alindi_mi=false;
        Player.player_life = player_can;
        player=new Player(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_1=new Helper1(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_2 =new Helper2(context,ekran_genisligi,ekran_yuksekligi);
        // The four joystick arguments come from screen height, anchoring it near the bottom-right
        // corner. On a 1920x1080 screen they are 1740, 720, 154 and 77.
        joystick=new Joystick(ekran_genisligi-ekran_yuksekligi/6,ekran_yuksekligi-ekran_yuksekligi/3,
                ekran_yuksekligi/7,ekran_yuksekligi/14);
        surfaceHolder=getHolder();
        paint=new Paint();
        paint2 =new Paint();
        paint3 =new Paint();
        SharedPreferences prefs = getContext().getSharedPreferences(
                "elektro", Context.MODE_PRIVATE);
        // Defaults to 0 beams when nothing has been stored yet.
        elektrocount = prefs.getInt("elektro", 0);

        // The star layers get a height of the screen minus its bottom fifth; the star classes use
        // these sizes.
        for (int i=0;i<100;i++){
            stars.add(new Star(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for (int i=0;i<10;i++){
            stars2.add(new Star2(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for (int i=0;i<10;i++){
            stars3.add(new Star3(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        bullets =new bullet1[bulletCount];
        for (int i=0;i<bulletCount;i++){
            // The main bullet starts at the player's right edge, halfway down its bitmap.
            bullets[i]=new bullet1(context,player.getX()+player.getBitmap().getWidth(),player.getY()+player.getBitmap().getHeight()/2);
        }
        bullets2=new bullet2[bulletCount];
        for (int i=0;i<bulletCount;i++){
            bullets2[i]=new bullet2(context,yardimci_1.getX(),yardimci_1.getY());
        }
        bullets3=new bullet3[bulletCount];
        for (int i=0;i<bulletCount;i++){
            bullets3[i]=new bullet3(context,yardimci_2.getX(),yardimci_2.getY());
        }
        elektros=new elektro[1];
        stage_texts =new stage_text[1];
        game_over_texts=new game_over_text[1];
        play_buttons=new play_button[1];
        cik_buttons=new cik_button[1];
        // Each overlay and the beam lives in a one-element array and starts far left of the screen
        // (-1200, or -400 for the beam), so none is visible until moved.
        for(int i=0;i<1;i++) {
            game_over_texts[i]=new game_over_text(context, ekran_genisligi,ekran_yuksekligi,-1200);
            play_buttons[i]=new play_button(context, ekran_genisligi,ekran_yuksekligi,-1200);
            cik_buttons[i]=new cik_button(context, ekran_genisligi,ekran_yuksekligi,-1200);
            stage_texts[i]=new stage_text(context, ekran_genisligi,ekran_yuksekligi,-1200);
            elektros[i]=new elektro(context,-400,0);
        }
        // Pools are allocated at full size from the starting counts (4 each, 1 pickup) and reused
        // for the whole level.
        enemies =new Enemy7[enemyCount];
        littleEnemies =new Little_Enemy7[littleenemycount];
        boss1_childs=new Boss7_child[boss1childcount];
        fuze=new fuze[fuzecount];
        boss1s=new Boss7[boss1count];
        ekstra_silahlar=new Ekstra_silah[ekstra_silah_count];
        for (int i = 0; i< enemyCount; i++){
            enemies[i]=new Enemy7(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i=0;i<littleenemycount;i++){
            littleEnemies[i]=new Little_Enemy7(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i=0;i<boss1childcount;i++){
            boss1_childs[i]=new Boss7_child(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i=0;i<fuzecount;i++){
            fuze[i]=new fuze(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i=0;i<boss1count;i++){
            boss1s[i]=new Boss7(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i<ekstra_silah_count; i++){
            ekstra_silahlar[i]=new Ekstra_silah(context,ekran_genisligi,ekran_yuksekligi);
        }
        // The elektro button sits at a quarter of the width and a fifth of the height above the
        // bottom.
        elektro_button=new elektro_button(context,ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom=new Boom(context);
    }
    //-------------------------------------- reklam kodları --------------------------------------------
    private void loadRewardedVideoAd() {
        // Requests an ad only when none is loaded, so an ad that is ready is not replaced. Only
        // the constructor calls this, and no callback reloads after an ad closes.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }
    @Override
    public void onRewarded(RewardItem reward) {
        // A reward of amount 1 restores 2 lives in both counters. On the next frame stage_1_update
        // sees player_can above 0, hides the game-over text and restores bulletCount.
        if(reward.getAmount() == 1){
            Player.player_life=2;
            player_can = 2;
        }
    }
    /**
     * The remaining listener callbacks are required by the interface and take no action here.
     */
    @Override
    public void onRewardedVideoAdLoaded()
    {

    }
    @Override
    public void onRewardedVideoAdOpened()
    {

    }
    @Override
    public void onRewardedVideoStarted()
    {

    }
    @Override
    public void onRewardedVideoAdClosed()
    {

    }
    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {

    }
    @Override
    public void onRewardedVideoCompleted()
    {

    }

    public void run() {
        // Each pass is one frame. Movement is per frame, not per elapsed time, so game speed
        // depends on the 17 ms sleep plus the time update and draw take.
        while (playing){
            update();
            draw();
            control();
        }
    }
    private void update(){
        // The player moves first, so the helpers, stars and bullets below all use this frame's
        // position and speed.
        player.update(joystick);
        yardimci_1.setX(player.getX());
        // Helper 1 is placed 40 px above the player; helper 2 is placed 40 px below the player's
        // bitmap.
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+40+player.getBitmap().getHeight());
        joystick.update();
        // The explosion is parked off-screen every frame, so it is drawn only in a frame where a
        // hit moved it onto the target.
        boom.setX(-250);
        boom.setY(-250);
        for (Star star:stars){
            star.update(player.getSpeed());
        }
        for (Star2 star:stars2){
            star.update(player.getSpeed());
        }
        for (Star3 star:stars3){
            star.update(player.getSpeed());
        }
        for (int i=0;i<bulletCount;i++){
            bullets[i].update();
            // Side bullets ride with the main bullet, shifted back by one player width, at their
            // helper's height. Example: main bullet at x 900 with a 120 px wide player puts
            // bullets2 at x 780.
            if (alinan_ekstra_silah_sayisi==1){
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
            }
            if (alinan_ekstra_silah_sayisi>1){
                bullets2[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX(bullets[i].getX()-player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }
        }
        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();
        // Beam hits are checked only while beam 0 reports itself active.
        if (elektros[0].getelektro_ektif()==true){
            elektro_dusmanla_carpisma();
        }
        // Runs after all bullet and beam checks, so kills from this frame already count toward the
        // thresholds.
        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        call_fuze();
        ekstra_silah();
        for (int i = 0; i<ekstra_silah_count; i++){
            ekstra_silahlar[i].update();
        }
        // Before a reward, play sits two button widths right of the game-over text and exit at its
        // left edge. After a reward, play is sent to -1200 and exit is shifted half a button width
        // right.
        if(odul_alindi_mi==false) {
            play_buttons[0].setX( (game_over_texts[0].getX() + (play_buttons[0].getBitmap().getWidth()*2)));
            cik_buttons[0].setX((game_over_texts[0].getX()));
        }
        else {
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX( (game_over_texts[0].getX() + (cik_buttons[0].getBitmap().getWidth()/2)));
        }
        // Both buttons sit just below the game-over text, so they follow it wherever its update
        // moves it.
        play_buttons[0].setY( (game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight()));
        cik_buttons[0].setY( (game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight()));
    }
    /**
     * Counts are rewritten every frame from the kill total. The blocks are checked in order, so
     * the highest threshold passed wins. Every kill count matches a block, so a revived player
     * gets enemies again. Every count set here must stay within the array length set in the
     * constructor.
     */
    private void stage_1_update() {
        // Worked example: at 300 kills the 100 block sets little enemies to 1, the 250 block
        // overrides it to 4, and the 350 block is skipped. At 351 the boss is added and told to
        // enter.
        if (oldurme_sayisi<=100){
            enemyCount=4;
            littleenemycount=2;
            boss1childcount=2;
            boss1count=0;
            fuzecount=1;
        }
        if (oldurme_sayisi>100){
            enemyCount=4;
            littleenemycount=1;
            boss1childcount=1;
            boss1count=0;
            fuzecount=1;
        }
        if (oldurme_sayisi>250){
            enemyCount=4;
            littleenemycount=4;
            boss1childcount=2;
            boss1count=0;
            fuzecount=1;
        }
        if (oldurme_sayisi>350){
            enemyCount=4;
            littleenemycount=4;
            boss1childcount=4;
            boss1count=1;
            fuzecount=2;
            boss1s[0].boss_ekrana_gir=true;
        }
        // After the boss dies, ordinary enemies and rockets stop and the stage text is animated.
        // boss1count is not cleared, so a boss killed by bullets keeps being drawn as it leaves.
        if (boss1s[0].getLife()==false){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            stage_texts[0].update();
            boss_can=450;
            boss1_life=0;
            fuzecount=0;
        }
        // Game over: bulletCount 0 stops every bullet loop, fuzecount 0 stops rockets, and the
        // game-over text is moved each frame.
        if (player_can<=0){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            game_over_texts[0].update();
            bulletCount=0;
            fuzecount=0;
        }
        if (player_can>0){
            game_over_texts[0].setX(-1200);
            // A revived player who had dropped below the screen is put back at mid-height.
            if (player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount=1;
        }
        // Once the dead boss has moved 300 px below the screen, the level ends. This check repeats
        // until the activity closes, which is harmless because save_stage only writes when the
        // stored stage is below 7.
        if (boss1s[0].getLife()==false&&boss1s[0].getY()>ekran_yuksekligi+300){
            save_stage();
            ((Activity)getContext()).finish();
        }

    }
    private void bullet_dusmanla_carpisma() {
        for (int i=0;i<bulletCount;i++){
            // A bullet that has gone one screen width past the player is put back at the muzzle,
            // so one bullet keeps re-firing.
            if (bullets[i].getX()>player.getX()+ekran_genisligi){
                bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
            }
            for (int i2 = 0; i2< enemyCount; i2++){
                // An ordinary hit adds a kill, puts the explosion on the enemy, parks the enemy at
                // -250 and returns the bullet to the muzzle. The same pattern follows for little
                // enemies and boss children.
                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }
            for (int i2=0;i2<littleenemycount;i2++){
                if (Rect.intersects(bullets[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                    bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }
            for (int i2=0;i2<boss1childcount;i2++){
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                    bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight()/2);
                }
            }
            // Only a living boss takes hits. Each hit counts as a kill and a boss hit, and the
            // 450th boss hit ends its life.
            for (int i2=0;i2<boss1count;i2++){
                if (boss1s[i2].getLife()==true){
                    if (Rect.intersects(bullets[i].getDetectCollision(), boss1s[i2].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life==boss_can){
                            boss1s[i2].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        // On a boss hit the bullet goes to the right screen edge instead of the
                        // muzzle.
                        bullets[i].setX(ekran_genisligi);
                    }
                }
            }
        }
    }
    private void bullet2_dusmanla_carpisma() {
        for (int i = 0; i< bulletCount; i++){
            // Side bullets are moved here, unlike the main bullet, which is moved in update before
            // these checks.
            bullets2[i].update();
            // Only Y is reset on recycle or hit, because update writes this bullet's X from the
            // main bullet whenever a pickup has been collected.
            if (bullets2[i].getX()>yardimci_1.getX()+ekran_genisligi){
                bullets2[i].setY(yardimci_1.getY());
            }
            for (int i2 = 0; i2< enemyCount; i2++){
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int i2=0;i2<littleenemycount;i2++){
                if (Rect.intersects(bullets2[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int i2=0;i2<boss1childcount;i2++){
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int i2=0;i2<boss1count;i2++){
                if (boss1s[i2].getLife()==true){
                    if (Rect.intersects(bullets2[i].getDetectCollision(), boss1s[i2].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life==boss_can){
                            boss1s[i2].setLife(false);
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
        for (int i = 0; i< bulletCount; i++){
            bullets3[i].update();
            // player.getX() equals helper 2's X, which update copies from the player, so this
            // limit matches bullets2's.
            if (bullets3[i].getX()>player.getX()+ekran_genisligi){
                bullets3[i].setY(yardimci_2.getY());
            }
            for (int i2 = 0; i2< enemyCount; i2++){
                if (Rect.intersects(bullets3[i].getDetectCollision(), enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int i2=0;i2<littleenemycount;i2++){
                if (Rect.intersects(bullets3[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int i2=0;i2<boss1childcount;i2++){
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                    // After hitting a boss child this bullet's X is also reset to helper 2, unlike
                    // its other ordinary hits.
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int i2=0;i2<boss1count;i2++){
                if (boss1s[i2].getLife()==true){
                    if (Rect.intersects(bullets3[i].getDetectCollision(), boss1s[i2].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life==boss_can){
                            boss1s[i2].setLife(false);
                        }
                        boom.setX(bullets3[i].getX());
                        boom.setY(bullets3[i].getY());
                        bullets3[i].setX(ekran_genisligi);
                    }
                }
            }
        }
    }
    private void elektro_dusmanla_carpisma(){
        // Bounded by both the stock and the one-element array, so only beam 0 is processed, and
        // only while at least one beam is in stock.
        for (int i =0;i<elektrocount&&i<elektros.length;i++){
            elektros[i].update();
            for (int i2=0;i2<enemyCount;i2++){
                // The beam is not moved or stopped on a hit, so it can destroy every enemy it
                // sweeps across.
                if (Rect.intersects(elektros[i].getDetectCollision(), enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                }
            }
            for (int i2=0;i2<littleenemycount;i2++){
                if (Rect.intersects(elektros[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                }
            }
            for (int i2=0;i2<boss1childcount;i2++){
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                }
            }
            for (int i2=0;i2<boss1count;i2++){
                if (boss1s[i2].getLife()==true){
                    if (Rect.intersects(elektros[i].getDetectCollision(), boss1s[i2].getDetectCollision())){
                        // The boss gains one hit for each frame of overlap with the beam, and
                        // these hits do not add to the kill total. The check uses >= so it still
                        // fires if bullets already pushed the count past 450.
                        boss1_life++;
                        if (boss1_life>=boss_can){
                            boss1s[i2].setLife(false);
                            // Resetting kills to 0 sends stage_1_update back to its first block,
                            // which also sets boss1count to 0.
                            oldurme_sayisi=0;
                        }
                        boom.setX(boss1s[i2].getX());
                        boom.setY(boss1s[i2].getY());
                    }
                }
            }
        }
    }
    private void draw(){
        // Draws only while the surface exists; otherwise the frame is skipped and the loop goes
        // on.
        if (surfaceHolder.getSurface().isValid()){
            canvas=surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            // Colours are set every frame because the same Paint objects are reused, and paint
            // later gets a text size for the labels.
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            for (Star star:stars){
                // Each star is a single point, and the stroke width sets its size.
                paint.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(),star.getY(),paint);
            }
            for (Star2 star:stars2){
                paint2.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(),star.getY(),paint2);
            }
            for (Star3 star:stars3){
                paint3.setStrokeWidth(star.getStarWidth());
                canvas.drawPoint(star.getX(),star.getY(),paint3);
            }
            canvas.drawBitmap(player.getBitmap(),player.getX(),player.getY(),paint);
            // Helper 1 is drawn from the player's position with the same 40 px offset that update
            // stores.
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(),player.getY()-40,paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(),yardimci_2.getY(),paint);
            canvas.drawBitmap(boom.getBitmap(),boom.getX(),boom.getY(),paint);
            for (int i = 0; i< enemyCount; i++){
                canvas.drawBitmap(enemies[i].getBitmap(),enemies[i].getX(),enemies[i].getY(),paint);
            }
            for (int i=0;i<littleenemycount;i++){
                canvas.drawBitmap(littleEnemies[i].getBitmap(),littleEnemies[i].getX(),littleEnemies[i].getY(),paint);
            }
            for (int i = 0; i<boss1childcount; i++){
                canvas.drawBitmap(boss1_childs[i].getBitmap(),boss1_childs[i].getX(),boss1_childs[i].getY(),paint);
            }
            // Only active slots of each pool are drawn, so a parked slot beyond the current count
            // is hidden even if it is on screen.
            for (int i = 0; i<fuzecount; i++){
                canvas.drawBitmap(fuze[i].getBitmap(),fuze[i].getX(),fuze[i].getY(),paint);
            }
            for (int i= 0; i<boss1count; i++){
                canvas.drawBitmap(boss1s[i].getBitmap(),boss1s[i].getX(),boss1s[i].getY(),paint);
            }
            for (int i=0;i<ekstra_silah_count;i++){
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(),ekstra_silahlar[i].getX(),ekstra_silahlar[i].getY(),paint);
            }
            // Slot 0 of each one-element array is drawn directly, independent of bulletCount.
            for (int i=0;i<1;i++){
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
            paint.setTextSize(ekran_yuksekligi/20);
            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            // The life label is drawn 30 px from the left and 200 px above the bottom. The beam
            // count is drawn at the button's bottom-right corner.
            canvas.drawText("Life :" + player_can, 30,ekran_yuksekligi-200,paint);
            canvas.drawText("X "+elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()+elektro_button.getBitmap().getHeight(),paint);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    private void control(){
        try {
            // The 17 ms pause caps the loop at about 58 frames per second. An interrupt only
            // prints the stack trace.
            Thread.sleep(17);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }
    public void pause(){
        // Clears the flag first so the loop exits after its current frame, then waits for the
        // thread to end. An interrupt while waiting is ignored.
        playing=false;
        try {
            gameThread.join();
        }catch (InterruptedException e){
        }
    }
    public void resume(){
        playing=true;
        // A new Thread is created each time because a finished Java thread cannot be started
        // again.
        gameThread =new Thread(this);
        gameThread.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // The stored elektro count is lowered by one. The in-memory elektrocount shown
                // as "X n" is lowered by elektro.update once the beam has left the screen.
                if (elektrocount>0&&player_can>0) {
                    // Hit tests use strict bounds, so a touch exactly on the button's edge does
                    // not count.
                    if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth() && event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()) {
                        elektros[0].seteletro_aktif(true);
                        SharedPreferences prefs = getContext().getSharedPreferences(
                                "elektro", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putInt("elektro", elektrocount-1);
                        edit.commit();

                    }
                }
                    // odul_alindi_mi is set only when a loaded ad is shown. Once it is true,
                    // update() moves the play button to -1200, so it can be pressed only once.
                    // The constructor sets it back to false for each new GameView7.
                    if (event.getX()>play_buttons[0].getX()&&event.getX()<play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth()&&event.getY()>play_buttons[0].getY()&&event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight()) {
                        // Pressing play when no ad has loaded does nothing.
                        if (mRewardedVideoAd.isLoaded()) {
                            odul_alindi_mi = true;
                            mRewardedVideoAd.show();
                        }
                    }
                if (event.getX()>cik_buttons[0].getX()&&event.getX()<cik_buttons[0].getX()+cik_buttons[0].getBitmap().getWidth()&&event.getY()>cik_buttons[0].getY()&&event.getY()<cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight()) {
                    ((Activity)getContext()).finish();
                }
                // falls through to the joystick press handling
            case  MotionEvent.ACTION_POINTER_DOWN:
                // A second finger while the stick is held, or a touch outside the stick, only
                // counts a press. A touch inside an idle stick claims it with that pointer's id.
                if (joystick.getIsPressed()){
                    numberOfSpellsToCast++;
                }
                else if (joystick.isPressed(event.getX(event.getActionIndex()),event.getY(event.getActionIndex()))){
                    joystickPointerId=event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                }
                else {
                    numberOfSpellsToCast++;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The stick follows the pointer that grabbed it.
                if (joystick.getIsPressed()&&event.findPointerIndex(joystickPointerId)>=0){
                    // After game over the stick no longer moves, even while held.
                    if (player_can>0) {
                        joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting the finger that holds the joystick releases it. Releasing recentres
                // the stick and caps player speed at 1.
                if (joystickPointerId==event.getPointerId(event.getActionIndex())){
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if (player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
                break;
            default:
                // Other actions go to the default view handling; the handled cases return true to
                // keep receiving the gesture.
                return super.onTouchEvent(event);
        }
        return true;
    }

    private void call_enemy() {
        for (int i=0;i<enemyCount;i++){
            // Each active enemy moves by the player's speed. A touch costs one life in both
            // counters and parks the enemy at -250, so each enemy can hit only once.
            enemies[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), enemies[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(enemies[i].getX());
                boom.setY(enemies[i].getY());
                enemies[i].setX(-250);
            }
        }
    }
    private void call_little_enemy() {
        for (int i=0;i<littleenemycount;i++){
            // Same contact rule as call_enemy: one life per collision, then the little enemy is
            // parked.
            littleEnemies[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), littleEnemies[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(littleEnemies[i].getX());
                boom.setY(littleEnemies[i].getY());
                littleEnemies[i].setX(-250);
            }
        }
    }
    private void call_boss1_child() {
        for (int i=0;i<boss1childcount;i++){
            // Boss children follow the same rule: move, then one life per contact and park.
            boss1_childs[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), boss1_childs[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1_childs[i].getX());
                boom.setY(boss1_childs[i].getY());
                boss1_childs[i].setX(-250);
            }
        }
    }
    private void call_fuze() {
        for (int i=0;i<fuzecount;i++){
            // Rockets move with player speed and, like enemies, cost one life and are parked on
            // contact.
            fuze[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), fuze[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(fuze[i].getX());
                boom.setY(fuze[i].getY());
                fuze[i].setX(-250);
            }
        }
    }
    private void call_boss1(int kacinci_boss) {
        // boss1s[0] is updated every frame whatever boss1count is, so it keeps moving before it is
        // counted in and after it dies, which the exit check in stage_1_update relies on.
        boss1s[0].update(kacinci_boss);
        for (int i=0;i<boss1count;i++){
            // On contact the living boss is not moved away, so every frame of overlap costs another life.
            if (boss1s[i].getLife()&&Rect.intersects(player.getDetectCollision(), boss1s[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }
    }
    private void ekstra_silah(){
        for (int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i].update();
            // A pickup parks the item at -500, adds one to the pickup count and sets all three
            // bullets' speed to 5. Only slot 0 of each bullet array is changed, which is its only
            // slot.
            if (Rect.intersects(player.getDetectCollision(), ekstra_silahlar[i].getDetectCollision())){
                ekstra_silahlar[i].setX(-500);
                alinan_ekstra_silah_sayisi++;
                bullets[0].setSpeed(5);
                bullets2[0].setSpeed(5);
                bullets3[0].setSpeed(5);
            }
        }
    }

    private void save_stage() {
        SharedPreferences prefs = getContext().getSharedPreferences(
                "stage", Context.MODE_PRIVATE);
        // The stored stage defaults to 0 and is raised to 7 only if lower, so a higher saved stage
        // is never lowered.
        int stage = prefs.getInt("stage",0);
        if (stage<7) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("stage", 7);
            edit.commit();
        }
    }
}
