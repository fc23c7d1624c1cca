/*
 * Runs one level of a side-scrolling shooter on a SurfaceView. A worker thread loops update, draw
 * and a 17 ms sleep while playing is true. update moves the player, helpers, stars and shots,
 * resolves every collision, then stage_1_update chooses how many entries of each enemy pool are
 * live from the kill count, the boss state and the lives left. Touch input on the UI thread steers
 * the joystick, fires the elektro beam, shows a rewarded video that restores lives, or closes the
 * activity. The static player_can and odul_alindi_mi are also written by the ad callbacks. The
 * boss's death, followed by its fall off screen, records the stage in SharedPreferences and
 * finishes the activity.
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
import com.prisabex.space.stage4.Boss4;
import com.prisabex.space.stage4.Boss4_child;
import com.prisabex.space.stage4.Enemy4;
import com.prisabex.space.stage4.Little_Enemy4;

import java.util.ArrayList;

public class GameView4 extends SurfaceView implements Runnable,RewardedVideoAdListener{
    private Thread gameThread=null;
    private Player player;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    /**
     * One shot per gun: bullets belongs to the player, bullets2 to helper 1 and bullets3 to helper
     * 2. Each array has bulletCount entries, which is 1 at construction.
     */
    private bullet1 bullets[];
    private bullet2 bullets2[];
    private bullet3 bullets3[];
    private elektro []elektros;
    private boolean elektro_aktif=false;
    private SurfaceHolder surfaceHolder;
    private Boom boom;
    private Canvas canvas;
    private Enemy4 enemies[];
    private Little_Enemy4 littleEnemies[];
    private Boss4 boss1s[];
    private Boss4_child boss1_childs[];
    private fuze fuze[];
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private Joystick joystick;
    /**
     * Pointer id of the finger holding the joystick. ACTION_MOVE and ACTION_UP compare against it
     * so that other fingers cannot steer or release the stick.
     */
    private int joystickPointerId=0;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    private elektro_button elektro_button;
    private int numberOfSpellsToCast = 0;
    volatile boolean playing;
    private stage_text[] stage_texts;
    private game_over_text[] game_over_texts;
    /**
     * Lives shown in the HUD. It is static and is also reset by onRewarded; reaching 0 switches
     * stage_1_update to its game-over branch.
     */
    public static int player_can;
    private Ekstra_silah[] ekstra_silahlar;
    private int ekstra_silah_count=1;
    /**
     * Number of pickups collected. A value of 1 pins helper 1's shot to the main shot, and 2 or
     * more pins both helper shots.
     */
    private int alinan_ekstra_silah_sayisi=0;
    /**
     * These four counts and fuzecount first size the pools in the constructor (4 each). After
     * that, stage_1_update rewrites them every frame as the number of live entries. They must
     * never exceed those first sizes, or the loops would index past the arrays.
     */
    private int enemyCount=4;
    private int littleenemycount=4;
    /**
     * Kill count that drives the stage phases. Enemy kills and bullet hits on the boss both add to
     * it, and an elektro kill of the boss resets it to 0.
     */
    private int oldurme_sayisi=0;
    private int boss1childcount=4;
    private int fuzecount=4;
    private int ekran_genisligi, ekran_yuksekligi;
    private int bulletCount = 1;
    private ArrayList<Star> stars = new ArrayList<Star>();
    private ArrayList<Star2> stars2 = new ArrayList<Star2>();
    private ArrayList<Star3> stars3 = new ArrayList<Star3>();
    /**
     * Passed to Boss4.update each frame. Nothing in this class changes it from 0.
     */
    private int kacinci_boss=0;//4.bolüm için
    /**
     * Elektro charges, loaded from SharedPreferences and shown next to the elektro button.
     */
    public static int elektrocount;
    private int stage_count=1;
    private int boss1count=4;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";


    /**
     * Static so the listener callbacks and touch handling share one ad instance. odul_alindi_mi is
     * set once an ad has been shown and hides the play button from then on.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    public static boolean odul_alindi_mi=false;
    /**
     * Builds the whole scene at once: ads, two lives in both life counters, the joystick, the star
     * fields, every shot, enemy and overlay, and the buttons. After this, only resume is needed to
     * start the loop.
     */
    public GameView4(Context context, int ekran_genisligi, int ekran_yuksekligi) {
        super(context);
        MobileAds.initialize(getContext(), APP_ID);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        this.ekran_genisligi=ekran_genisligi;
        this.ekran_yuksekligi=ekran_yuksekligi;
        player_can =2;
        odul_alindi_mi=false;
        Player.player_life=2;
        player=new Player(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_1=new Helper1(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_2=new Helper2(context,ekran_genisligi,ekran_yuksekligi);
        // Joystick centre and radii come from the screen size. On 1920x1080 the centre is
        // (1920-180, 1080-360) = (1740, 720), and the last two arguments are 154 and 77.
        joystick =new Joystick(ekran_genisligi-ekran_yuksekligi/6,ekran_yuksekligi-ekran_yuksekligi/3,ekran_yuksekligi/7,ekran_yuksekligi/14);
        surfaceHolder=getHolder();
        paint=new Paint();
        paint2=new Paint();
        paint3=new Paint();
        SharedPreferences sharedPref = getContext().getSharedPreferences("elektro",Context.MODE_PRIVATE);
        // Charges persist between games under key "elektro" and default to 0 when nothing is
        // stored.
        elektrocount= sharedPref.getInt("elektro",0);
        for (int i = 0; i < 100; i++) {
            // Stars use a field height that leaves out the bottom fifth of the screen. On a 1080
            // px screen that field is 1080-216 = 864 px.
            stars.add(new Star(ekran_genisligi, ekran_yuksekligi-(ekran_yuksekligi/5)));
        }
        for (int i = 0; i < 10 ; i++) {
            stars2.add(new Star2(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        for (int i = 0; i < 10 ; i++) {
            stars3.add(new Star3(ekran_genisligi, ekran_yuksekligi-ekran_yuksekligi/5));
        }
        bullets=new bullet1[bulletCount];
        for (int i = 0; i < bulletCount ; i++) {
            // The main shot starts at the player's right edge, halfway down the sprite.
            bullets[i]=new bullet1(context,player.getX()+player.getBitmap().getWidth(),player.getY()+player.getBitmap().getHeight()/2);
        }
        bullets2=new bullet2[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i]=new bullet2(context,yardimci_1.getX(),yardimci_1.getY());
        }
        bullets3=new bullet3[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i]=new bullet3(context,yardimci_2.getX(),yardimci_2.getY());
        }
        elektros=new elektro[1];
        stage_texts=new stage_text[1];
        game_over_texts=new game_over_text[1];
        play_buttons=new play_button[1];
        cik_buttons=new cik_button[1];
        // Overlays, buttons and the stage text start at x -1200, off the left side of the screen.
        // The beam starts at x -400.
        for (int i = 0; i < 1; i++) {
            game_over_texts[i]=new game_over_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            play_buttons[i]=new play_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            cik_buttons[i]=new cik_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            stage_texts[i]=new stage_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            elektros[i]= new elektro(context,-400,0);
        }
        // Pools are allocated once with the starting counts: 4 enemies, 4 little enemies, 4
        // children, 4 bosses and 1 pickup. Only the counts change later, never the arrays.
        enemies=new Enemy4[enemyCount];
        littleEnemies=new Little_Enemy4[littleenemycount];
        boss1_childs=new Boss4_child[boss1childcount];
        boss1s=new Boss4[boss1count];
        ekstra_silahlar=new Ekstra_silah[ekstra_silah_count];

        fuze=new fuze[fuzecount];
        for (int i = 0; i < fuzecount ; i++) {
            fuze[i]= new fuze(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < enemyCount ; i++) {
            enemies[i]= new Enemy4(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < littleenemycount ; i++) {
            littleEnemies[i]= new Little_Enemy4(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < boss1childcount ; i++) {
            boss1_childs[i]= new Boss4_child(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < boss1count ; i++) {
            boss1s[i]= new Boss4(context,ekran_genisligi,ekran_yuksekligi);
        }
        for (int i = 0; i < ekstra_silah_count ; i++) {
            ekstra_silahlar[i]=new Ekstra_silah(context,ekran_genisligi,ekran_yuksekligi);
        }

        // The elektro button sits a quarter of the way across, one fifth of the height above the
        // bottom. Its hit box in onTouchEvent uses this position and its bitmap size.
        elektro_button=new elektro_button(context,this.ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom =new Boom(context);
    }
    private void loadRewardedVideoAd() {
        // Requests an ad only when none is loaded already. This avoids replacing a ready ad; the
        // method is called from the constructor.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }

    /**
     * The game thread's loop. Because playing is volatile, pause on another thread is seen at the
     * next check. The 17 ms sleep limits the loop to about 58 passes per second (1000/17), and
     * fewer once update and draw time is added.
     */
    @Override
    public void run() {
        while (playing) {
            update();
            draw();
            control();
        }
    }
    private void update(){
        // The player moves first, so that the helpers, the shots and every collision test this
        // frame use its new position.
        player.update(joystick);
        yardimci_1.setX(player.getX());
        // The helpers sit 40 px above the player and 40 px below its bottom edge. With y 500 and
        // height 100, they are at 460 and 640.
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+40+player.getBitmap().getHeight());
        joystick.update();
        // The explosion is parked off screen every frame. It shows only during a frame in which a
        // collision moved it onto a target.
        boom.setX(-250);
        boom.setY(-250);
        for (Star s : stars) {
            s.update(player.getSpeed());
        }

        for (Star2 s : stars2) {
            s.update(player.getSpeed());
        }
        for (Star3 s : stars3) {
            s.update(player.getSpeed());
        }
        for (int i = 0; i < bulletCount; i++) {
            bullets[i].update();
            // The helper shots are placed one player width behind the main shot, on their helpers'
            // rows, so they fly in step with it. If the main shot is at x 900 and the player is
            // 120 wide, they are at 780.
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
        // Hits are resolved before stage_1_update, so this frame's collisions use the counts
        // chosen on the previous frame.
        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();
        // The beam moves and hits only after the elektro button has activated it.
        if(elektros[0].getelektro_ektif()==true){
            elektro_dusmanla_carpisma();
        }
        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);
        call_fuze();
        ekstra_silah();
        for (int i = 0; i < ekstra_silah_count ; i++) {
            ekstra_silahlar[i].update();
        }

        // The buttons follow the game-over text, which is kept at -1200 while the player has
        // lives. Before an ad, play sits two of its own widths right of the text and exit sits at
        // the text's x. After an ad, play is hidden and exit moves in by half its width.
        if(!odul_alindi_mi){
            play_buttons[0].setX(game_over_texts[0].getX()+play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX());
        }
        else{
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX()+cik_buttons[0].getBitmap().getWidth()/2);
        }
        // Both buttons sit directly below the game-over text bitmap.
        play_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
    }
    /**
     * boss1_life counts hits landed on the boss. The boss dies when it reaches boss_can, which is
     * 450.
     */
    private int boss1_life;
    private int boss_can=450;
    private void stage_1_update(){
        // Thresholds test the running kill count every frame, and later blocks overwrite earlier
        // ones. Every kill count matches a block, so a revived player gets enemies again. Bullet
        // hits on the boss also add to oldurme_sayisi, so the boss fight itself drives the count.
        if(oldurme_sayisi<=200) {
            enemyCount=4;
            littleenemycount =0;
            boss1childcount=0;
            boss1count=0;
            fuzecount=1;
        }
        // Because the blocks run in order, the last match wins. At 400 kills, both >200 and >350
        // match, giving 4 little enemies and 2 children. fuzecount is not set in the middle
        // blocks, so it keeps the 1 from the first block until >450 sets 2.
        if(oldurme_sayisi>200) {
            enemyCount=4;
            littleenemycount =1;
            boss1childcount=1;
            boss1count=0;
        }
        if(oldurme_sayisi>350) {
            enemyCount=4;
            littleenemycount =4;
            boss1childcount=2;
            boss1count=0;
        }
        if(oldurme_sayisi>450) {
            enemyCount=4;
            littleenemycount =4;
            boss1childcount=4;
            boss1count=1;
            fuzecount=2;
            // Set on every frame past 450 kills, not just once.
            boss1s[0].boss_ekrana_gir=true;
        }
        // Placed after the threshold blocks, so a dead boss overrides them every frame. boss1count
        // is not cleared, so the boss keeps being drawn and hit-tested against getLife().
        if(boss1s[0].getLife()==false) {
            enemyCount=0;
            littleenemycount =0;
            boss1childcount=0;
            stage_texts[0].update();
            boss_can=450;
            boss1_life=0;
            fuzecount=0;
        }
        // Game over clears the pools and sets bulletCount to 0, so every shot loop is skipped. The
        // else branch restores all of this once onRewarded puts lives back.
        if(player_can<=0) {
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            game_over_texts[0].update();
            bulletCount=0;
            fuzecount=0;
        }else if(player_can>0){
            game_over_texts[0].setX(-1200);
            // A player who has left the bottom of the screen is brought back to mid-height.
            if(player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount=1;
        }
        if(boss1s[0].getLife()==false){
            // The stage ends only after the dead boss has sunk more than 300 px below the screen.
            // It then stores the stage and finishes the hosting activity.
            if(boss1s[0].getY()>ekran_yuksekligi+300){
                save_stage();
                ((Activity)getContext()).finish();

            }
        }
    }
    /**
     * Handles the player's shot. A shot more than one screen width past the player goes back to
     * the gun. Each enemy hit adds a kill, places the explosion on the enemy, moves the enemy to x
     * -250 and returns the shot to the gun, so one shot scores one kill per target it reaches.
     */
    private void bullet_dusmanla_carpisma(){
        for (int i = 0; i < bulletCount ; i++) {
            if (bullets[i].getX() > player.getX() + ekran_genisligi) {
                bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
            }
            for (int s = 0; s < enemyCount ; s++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[s].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[s].getX());
                    boom.setY(enemies[s].getY());
                    enemies[s].setX(-250);

                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }
            for (int s = 0; s < littleenemycount ; s++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), littleEnemies[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[s].getX());
                    boom.setY(littleEnemies[s].getY());
                    littleEnemies[s].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }
            for (int s = 0; s < boss1childcount ; s++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[s].getX());
                    boom.setY(boss1_childs[s].getY());
                    boss1_childs[s].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }
            for (int s = 0; s < boss1count ; s++) {
                // The boss is tested only while alive. It dies on exactly the boss_can-th hit;
                // with all three guns hitting each frame, 450 hits take 150 frames. The shot goes
                // to the right edge rather than back to the gun.
                if (boss1s[s].getLife()==true&&Rect.intersects(bullets[i].getDetectCollision(), boss1s[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boss1_life++;
                    if(boss1_life==boss_can){
                        boss1s[s].setLife(false);
                    }
                    boom.setX(bullets[i].getX());
                    boom.setY(bullets[i].getY());
                    bullets[i].setX(ekran_genisligi);
                }
            }
        }
    }
    /**
     * Helper 1's shot moves here rather than in update(). Recycling resets only y to the helper's
     * row, since x comes from the main shot once a pickup is held.
     */
    private void bullet2_dusmanla_carpisma(){
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i].update();
            if (bullets2[i].getX() > yardimci_1.getX() + ekran_genisligi) {
                bullets2[i].setY(yardimci_1.getY());
            }
            for (int s = 0; s < enemyCount ; s++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[s].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[s].getX());
                    boom.setY(enemies[s].getY());
                    enemies[s].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());

                }
            }
            for (int s = 0; s < littleenemycount ; s++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), littleEnemies[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[s].getX());
                    boom.setY(littleEnemies[s].getY());
                    littleEnemies[s].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int s = 0; s < boss1childcount ; s++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[s].getX());
                    boom.setY(boss1_childs[s].getY());
                    boss1_childs[s].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int s = 0; s < boss1count ; s++) {
                if (boss1s[s].getLife()==true&&Rect.intersects(bullets2[i].getDetectCollision(), boss1s[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boss1_life++;
                    if(boss1_life==boss_can){
                        boss1s[s].setLife(false);
                    }
                    boom.setX(bullets2[i].getX());
                    boom.setY(bullets2[i].getY());
                    bullets2[i].setX(ekran_genisligi);
                }

            }
        }
    }
    /**
     * Mirrors bullet2_dusmanla_carpisma for helper 2. A child hit also resets x to helper 2.
     */
    private void bullet3_dusmanla_carpisma(){
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i].update();
            if (bullets3[i].getX() > player.getX() + ekran_genisligi) {
                bullets3[i].setY(yardimci_2.getY());
            }
            for (int s = 0; s < enemyCount ; s++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), enemies[s].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[s].getX());
                    boom.setY(enemies[s].getY());
                    enemies[s].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());

                }

            }
            for (int s = 0; s < littleenemycount ; s++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), littleEnemies[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[s].getX());
                    boom.setY(littleEnemies[s].getY());
                    littleEnemies[s].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int s = 0; s < boss1childcount ; s++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[s].getX());
                    boom.setY(boss1_childs[s].getY());
                    boss1_childs[s].setX(-250);
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int s = 0; s < boss1count ; s++) {
                if (boss1s[s].getLife()==true&&Rect.intersects(bullets3[i].getDetectCollision(), boss1s[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boss1_life++;
                    if(boss1_life==boss_can){
                        boss1s[s].setLife(false);
                    }
                    boom.setX(bullets3[i].getX());
                    boom.setY(bullets3[i].getY());
                    bullets3[i].setX(ekran_genisligi);
                }
            }

        }
    }
    private void elektro_dusmanla_carpisma(){
        // Bounded by both the charge count and the one-element array, so at most one beam runs.
        for (int i = 0; i < elektrocount && i < elektros.length; i++) {
            elektros[i].update();
            for (int s = 0; s < enemyCount; s++) {
                // The beam is not reset on a hit, so it sweeps through every enemy in its path and
                // scores each one.
                if (Rect.intersects(elektros[i].getDetectCollision(), enemies[s].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[s].getX());
                    boom.setY(enemies[s].getY());
                    enemies[s].setX(-250);
                }
            }
            for (int s = 0; s < littleenemycount ; s++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), littleEnemies[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[s].getX());
                    boom.setY(littleEnemies[s].getY());
                    littleEnemies[s].setX(-250);
                }
            }
            for (int s = 0; s < boss1childcount ; s++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[s].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[s].getX());
                    boom.setY(boss1_childs[s].getY());
                    boss1_childs[s].setX(-250);
                }
            }
            for (int s = 0; s < boss1count ; s++) {
                // The beam adds a boss hit for every frame of overlap, without adding kills. Using
                // >= means the boss also dies when the count is already past boss_can. The kill
                // count is reset to 0 when the boss dies.
                if (boss1s[s].getLife()==true&&Rect.intersects(elektros[i].getDetectCollision(), boss1s[s].getDetectCollision())){
                    boss1_life++;
                    if(boss1_life>=boss_can){
                        boss1s[s].setLife(false);
                        oldurme_sayisi=0;
                    }
                    boom.setX(boss1s[s].getX());
                    boom.setY(boss1s[s].getY());

                }
            }
        }
    }
    private void draw() {
        // Drawing is skipped while the surface is not valid, so the loop keeps updating without a
        // canvas.
        if (surfaceHolder.getSurface().isValid()) {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            // Layers are drawn back to front: background, stars, ships, enemies, pickups, shots
            // and overlays. The joystick and HUD text come last so they stay on top.
            for (Star s : stars) {
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(), s.getY(), paint);
            }
            for (Star2 s : stars2) {
                paint2.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(), s.getY(), paint2);
            }
            for (Star3 s : stars3) {
                paint3.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(), s.getY(), paint3);
            }
            canvas.drawBitmap(player.getBitmap(), player.getX(), player.getY(), paint);
            canvas.drawBitmap(yardimci_1.getBitmap(), player.getX(), player.getY() - 40, paint);
            canvas.drawBitmap(yardimci_2.getBitmap(), player.getX(), yardimci_2.getY(), paint);
            canvas.drawBitmap(boom.getBitmap(), boom.getX(), boom.getY(), paint);
            for (int i = 0; i < enemyCount; i++) {
                canvas.drawBitmap(enemies[i].getBitmap(), enemies[i].getX(), enemies[i].getY(), paint);
            }
            for (int i = 0; i < fuzecount ; i++) {
                canvas.drawBitmap(fuze[i].getBitmap(),fuze[i].getX(),fuze[i].getY(),paint);
            }
            for (int i = 0; i < littleenemycount; i++) {
                canvas.drawBitmap(littleEnemies[i].getBitmap(), littleEnemies[i].getX(), littleEnemies[i].getY(), paint);
            }
            for (int i = 0; i < boss1childcount; i++) {
                canvas.drawBitmap(boss1_childs[i].getBitmap(), boss1_childs[i].getX(), boss1_childs[i].getY(), paint);
            }
            for (int i = 0; i < boss1count; i++) {
                canvas.drawBitmap(boss1s[i].getBitmap(), boss1s[i].getX(), boss1s[i].getY(), paint);
            }
         for (int i = 0; i <ekstra_silah_count ; i++) {
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(), ekstra_silahlar[i].getX(), ekstra_silahlar[i].getY(), paint);
            }
            // Index 0 is drawn for shots and overlays regardless of bulletCount, so shots stay
            // visible during game over.
            for (int i = 0; i < 1; i++) {
                canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                canvas.drawBitmap(bullets2[i].getBitmap(), bullets2[i].getX(), bullets2[i].getY(), paint);
                canvas.drawBitmap(bullets3[i].getBitmap(), bullets3[i].getX(), bullets3[i].getY(), paint);
                canvas.drawBitmap(game_over_texts[i].getBitmap(), game_over_texts[i].getX(), game_over_texts[i].getY(), paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(),play_buttons[i].getX(),play_buttons[i].getY(),paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(),cik_buttons[i].getX(),cik_buttons[i].getY(),paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(),stage_texts[i].getX(),stage_texts[i].getY(),paint);
                canvas.drawBitmap(elektros[i].getBitmap(),elektros[i].getX(),elektros[i].getY(),paint);
            }
            joystick.draw(canvas);
            // Text height is one twentieth of the screen height: 54 px on a 1080 px screen.
            paint.setTextSize(ekran_yuksekligi/20);
            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            canvas.drawText("Life :"+player_can,30,ekran_yuksekligi-200,paint);
            canvas.drawText("X "+elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()+elektro_button.getBitmap().getHeight(),paint);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }


    private void control() {
        try {
            Thread.sleep(17);
        }
        catch(InterruptedException e){
            e.printStackTrace();
        }
    }
    /**
     * Stops the loop and waits for the thread to end before returning. resume must have run first,
     * since gameThread starts null.
     */
    public void pause(){
        playing=false;
        try {
            gameThread.join();
        }catch(InterruptedException e){}
    }
    public void resume(){
        playing=true;
        // A new thread is created each time because a finished Thread cannot be started again.
        gameThread=new Thread(this);
        gameThread.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int maskedAction = event.getActionMasked();
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
                // The beam fires only with at least one charge, with lives left, and when the
                // touch falls strictly inside the elektro button bitmap.
                if(elektrocount>0){
                    if(player_can>0) {
                        if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()) {
                            if (event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()) {
                                // The stored count is written one lower while elektrocount in memory
                                // is lowered by elektro.update once the beam has left the screen.
                                elektros[0].seteletro_aktif(true);
                                SharedPreferences.Editor editor = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).edit();
                                editor.putInt("elektro", elektrocount-1);
                                editor.commit();

                            }
                        }
                    }
                }
                if(event.getX()>play_buttons[0].getX()&&event.getX()<play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth()){
                    if(event.getY()>play_buttons[0].getY()&&event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight()){
                        // This is set only when a loaded ad is shown, so the play button leaves
                        // the screen once the ad plays. The constructor sets it back to false.

                        if (mRewardedVideoAd.isLoaded()) {
                            odul_alindi_mi=true;
                            mRewardedVideoAd.show();
                        }

                    }
                }
                // The exit button closes the activity. On ACTION_DOWN, control then falls through
                // so the same touch can still grab the joystick.
                if(event.getX()>cik_buttons[0].getX()&&event.getX()<cik_buttons[0].getX()+cik_buttons[0].getBitmap().getWidth()){
                    if(event.getY()>cik_buttons[0].getY()&&event.getY()<cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight()){
                        ((Activity)getContext()).finish();
                    }
                }
                // no need to break, go to next action
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once the stick is held, any other finger only adds to numberOfSpellsToCast.
                // Otherwise a touch inside the joystick claims it and records that finger's
                // pointer id.
                if(joystick.getIsPressed()) {
                    numberOfSpellsToCast++;
                }
                else if(joystick.isPressed(event.getX(event.getActionIndex()), event.getY(event.getActionIndex())))
                {
                    joystickPointerId = event.getPointerId(event.getActionIndex());

                    joystick.setIsPressed(true);
                }
                else
                {
                    numberOfSpellsToCast++;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The joystick follows the finger that grabbed it only while the player has lives,
                // so steering freezes on the game-over screen.
                if(joystick.getIsPressed() && player_can>0 && event.findPointerIndex(joystickPointerId)>=0)
                {
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                // no need to break, go to next action
            case MotionEvent.ACTION_UP:
                // Only lifting the joystick's own finger releases the stick. Its speed is then
                // capped back at 1.
                if(joystickPointerId == event.getPointerId(event.getActionIndex()))
                {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
                return true;
        }

        return super.onTouchEvent(event);
    }
/**
 * Each enemy moves with the player's speed. Touching the player costs one life in both life
 * counters and sends the enemy to x -250.
 */
private void call_enemy(){
    for (int i = 0; i < enemyCount; i++) {
        enemies[i].update(player.getSpeed());
        //Player ve enimes in birleştiği yer vs
        if (Rect.intersects(player.getDetectCollision(), enemies[i].getDetectCollision())) {
            player_can--;
            Player.player_life--;
            boom.setX(enemies[i].getX());
            boom.setY(enemies[i].getY());
            enemies[i].setX(-250);
        }
    }
}
private void call_little_enemy(){
    for (int i = 0; i < this.littleenemycount; i++) {
        littleEnemies[i].update(player.getSpeed());
        //Player ve enimes in birleştiği yer vs
        if (Rect.intersects(player.getDetectCollision(), littleEnemies[i].getDetectCollision())) {
            player_can--;
            Player.player_life--;
            boom.setX(littleEnemies[i].getX());
            boom.setY(littleEnemies[i].getY());
            littleEnemies[i].setX(-250);
        }
    }
}
private void call_boss1_child(){
    for (int i = 0; i < this.boss1childcount; i++) {
        boss1_childs[i].update(player.getSpeed());
        //Player ve enimes in birleştiği yer vs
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
 * Fuzes work like enemies: contact costs a life and moves the fuze to x -250.
 */
private void call_fuze(){
        for (int i = 0; i < this.fuzecount; i++) {
            fuze[i].update(player.getSpeed());
            if (Rect.intersects(player.getDetectCollision(), fuze[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(fuze[i].getX());
                boom.setY(fuze[i].getY());
                fuze[i].setX(-250);
            }
        }
}
/**
 * Only boss 0 is moved, and it moves every frame even when boss1count is 0. Contact with a live
 * boss is not cleared, so each frame of overlap costs a life; two lives can be gone in two frames.
 */
private void  call_boss1(int kacinci_boss){
        boss1s[0].update(kacinci_boss);
        for (int i = 0; i < this.boss1count; i++) {

            //Player ve enimes in birleştiği yer vs
            if (boss1s[i].getLife()==true&&Rect.intersects(player.getDetectCollision(), boss1s[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }
}
/**
 * Pickups are updated here and again in update(), so they advance twice per frame. A catch moves
 * the pickup to x -500, counts it, and sets all three shot speeds to 5.
 */
private void ekstra_silah(){
     for (int i = 0; i < ekstra_silah_count ; i++) {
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
     * Stores the stage reached only when it is higher than the saved value. If 5 is already
     * stored, the 4 is not written.
     */
    private void save_stage(){
        SharedPreferences sharedPref = getContext().getSharedPreferences("stage",Context.MODE_PRIVATE);
        int kacinci_stage= sharedPref.getInt("stage",0);
        if(kacinci_stage<4) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("stage", Context.MODE_PRIVATE).edit();
            editor.putInt("stage", 4);
            editor.commit();
        }
    }
    /**
     * These listener callbacks are required by the interface and do nothing here.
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
        // A reward amount of 1 restores two lives. On the next frame, stage_1_update's else branch
        // hides the game-over text and gives the guns back.
        if(rewardItem.getAmount()==1)
        {
            Player.player_life =2;
            player_can =2;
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
