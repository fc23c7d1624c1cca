/*
 * Runs one playable stage of a side-scrolling shooter on a SurfaceView, drawn by its own game
 * thread. The constructor builds fixed-size object pools, and resume starts a thread whose run
 * loop calls update, draw and a fixed sleep until pause clears the flag. Each update moves the
 * player, its two helpers and the bullets, resolves hits, then lets stage_1_update choose how many
 * slots of each enemy pool are active, based on the hit counter oldurme_sayisi. The touch handler
 * runs on the UI thread and shares state with the game thread: the joystick, the elektro flag and
 * the static life, elektro and reward fields. A rewarded video ad can restore lives after the
 * player runs out.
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
import com.prisabex.space.stage8.Boss8;
import com.prisabex.space.stage8.Boss8_child;
import com.prisabex.space.stage8.Enemy8;
import com.prisabex.space.stage8.Little_Enemy8;

import java.util.ArrayList;

public class GameView8 extends SurfaceView implements Runnable,RewardedVideoAdListener {
    /**
     * Volatile so that pause, called on the UI thread, stops the while loop in run on the game
     * thread.
     */
    volatile boolean playing;
    private Canvas canvas;
    private Thread gameThread=null;
    private ArrayList<Star>stars=new ArrayList<>();
    private ArrayList<Star2>stars2=new ArrayList<>();
    private ArrayList<Star3>stars3=new ArrayList<>();
    private boolean elektro_aktif=false;
    private Player player;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    private Joystick joystick;
    private Paint paint;
    private Paint paint2;
    private Paint paint3;
    private SurfaceHolder surfaceHolder;
    /**
     * Id of the pointer that grabbed the joystick; move and release events are matched against it
     * so that a second finger does not steer or release the stick.
     */
    private int joystickPointerId = 0;
    private int ekran_genisligi;
    private int ekran_yuksekligi;
    private int numberOfSpellsToCast=0;
    private bullet1 [] bullets;
    private bullet2 [] bullets2;
    private bullet3 [] bullets3;
    private elektro [] elektros;
    private stage_text[]stage_texts;
    private game_over_text[]game_over_texts;
    private play_button[]play_buttons;
    private cik_button[]cik_buttons;
    /**
     * Size of the pickup array; the loops over the pickups use it as their bound.
     */
    private int ekstra_silah_count=1;
    private int kacinci_boss;
    /**
     * Number of pickups collected. At 1, update pairs bullets2 with the upper helper; above 1,
     * bullets3 follows the lower helper as well. At 0, neither side stream is moved by update.
     */
    private int alinan_ekstra_silah_sayisi=0;
    private elektro_button elektro_button;
    private  Enemy8[]enemies;
    private Little_Enemy8[]littleEnemies;
    /**
     * These counts are the number of active slots in each pool. Their starting values size the
     * arrays in the constructor, so stage_1_update may later lower them but must never raise them
     * above those sizes.
     */
    private int enemyCount=4;
    private int littleenemycount=4;
    private int oldurme_sayisi=0;
    private Boss8_child[]boss1_childs;
    private Boss8[]boss1s;
    private int boss1childcount=4;
    private fuze[]fuze;
    private int fuzecount=4;
    private Ekstra_silah[]ekstra_silahlar;
    private Boom boom;
    /**
     * Also sizes the three bullet arrays. stage_1_update sets it to 0 when the player has no lives
     * left, which makes every bullet loop skip, and back to 1 while the player is alive.
     */
    private int bulletCount=1;
    private int stage_count=1;
    private int boss1count=4;
    /**
     * Static so that the ad callback can refill it. It is kept in step with Player.player_life:
     * every hit lowers both, and a reward resets both to 2.
     */
    public static int player_can;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID="ca-app-pub-0000000000000000~0000000000";
    /**
     * Static flag set when a rewarded ad is shown; update reads it to hide the play button.
     */
    public static boolean odul_alindi_mi;
    /**
     * Hits landed on the boss, shared by all three bullet streams and the elektro; compared
     * against boss_can.
     */
    private  int boss1_life;
    /**
     * Static stock of elektro uses, loaded from preferences in the constructor and drawn next to
     * the button.
     */
    public static int elektrocount;
    private int boss_can=450;
    public static RewardedVideoAd mRewardedVideoAd;
    public GameView8(Context context,int screenX,int screenY){
        super(context);
        // The ad instance is static, so building a new GameView8 replaces the instance and
        // listener that any earlier view registered; loading starts at once so an ad may be ready
        // by game over.
        MobileAds.initialize(getContext(),APP_ID);
        mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(this.getContext());
        mRewardedVideoAd. setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        ekran_genisligi=screenX;
        ekran_yuksekligi=screenY;
        // Both life counters start at 2 and the reward flag is cleared, so a new view always
        // begins with the play button available.
        player_can=2;
        odul_alindi_mi=false;
        Player.player_life=2;
        player=new Player(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_1=new Helper1(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_2=new Helper2(context,ekran_genisligi,ekran_yuksekligi);
        // Every value is derived from the screen height, so the stick scales with the display; for
        // example, with a height of 1080 the values are width-180, 720, 154 and 77 (integer
        // division).
        joystick=new Joystick(ekran_genisligi-ekran_yuksekligi/6,
                ekran_yuksekligi-ekran_yuksekligi/3,ekran_yuksekligi/7,ekran_yuksekligi/14);
        surfaceHolder=getHolder();
        paint=new Paint();
        paint2=new Paint();
        paint3=new Paint();
        // Three star layers: 100 white, 10 red and 10 blue points, as draw colours them. All are
        // given a height reduced by a fifth, e.g. 1080-216 = 864, which keeps them clear of the
        // bottom control band.
        int starNums=100;
        for(int i=0;i<starNums;i++){
            Star s=new Star(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5);
            stars.add(s);
        }
        for(int i=0;i<10;i++){
            Star2 s2=new Star2(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5);
            stars2.add(s2);
        }
        for(int i=0;i<10;i++){
            Star3 s3=new Star3(ekran_genisligi,ekran_yuksekligi-ekran_yuksekligi/5);
            stars3.add(s3);
        }

            // A missing key yields 0, so a first run has no elektro stock and the button does
            // nothing.
            SharedPreferences prefs=getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
            elektrocount=prefs.getInt("elektro",0);





        // The main bullet starts at the player's nose: its right edge, at half its height. The
        // side bullets start at their helpers.
        bullets=new bullet1[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets[i]=new bullet1(context,player.getX()+player.getBitmap().getWidth(),player.getY()+player.getBitmap().getHeight()/2);
        }
        bullets2=new bullet2[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets2[i]=new bullet2(context,yardimci_1.getX(),yardimci_1.getY());

        }
        bullets3=new bullet3[bulletCount];
        for(int i=0;i<bulletCount;i++){
            bullets3[i]=new bullet3(context,yardimci_2.getX(),yardimci_2.getY());

        }




        // Each overlay object gets a single slot, built off screen at x = -1200 (the elektro at x
        // = -400) until its own update brings it in.
        elektros=new elektro[1];
        stage_texts=new stage_text[1];
        game_over_texts=new game_over_text[1];
        play_buttons=new play_button[1];
        cik_buttons=new cik_button[1];

        for(int i=0;i<1;i++){
            game_over_texts[i]=new game_over_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            play_buttons[i]=new play_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            cik_buttons[i]=new cik_button(context,ekran_genisligi,ekran_yuksekligi,-1200);
            stage_texts[i]=new stage_text(context,ekran_genisligi,ekran_yuksekligi,-1200);
            elektros[i]=new elektro(context,-400,0);
        }


        // Sized from the counts' starting values (4, 4, 4, 4, 4 and 1); these sizes stay fixed for
        // the life of the view.
        enemies=new Enemy8[enemyCount];
        littleEnemies=new Little_Enemy8[littleenemycount];
        boss1_childs=new Boss8_child[boss1childcount];
        boss1s=new Boss8[boss1count];
        fuze=new fuze[fuzecount];
        ekstra_silahlar=new Ekstra_silah[ekstra_silah_count];
        for(int i=0;i<enemyCount;i++){
            enemies[i]=new Enemy8(context,ekran_genisligi,ekran_yuksekligi);
        }
        for(int i=0;i<littleenemycount;i++){
            littleEnemies[i]=new Little_Enemy8(context,ekran_genisligi,ekran_yuksekligi);
        }
        for(int i=0;i<boss1childcount;i++){
            boss1_childs[i]=new Boss8_child(context,ekran_genisligi,ekran_yuksekligi);
        }
        for(int i=0;i<fuzecount;i++){
            fuze[i]=new fuze(context,ekran_genisligi,ekran_yuksekligi);
        }
        for(int i=0;i<boss1count;i++){
            boss1s[i]=new Boss8(context,ekran_genisligi,ekran_yuksekligi);
        }
        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i]=new Ekstra_silah(context,ekran_genisligi,ekran_yuksekligi);
        }
        // The elektro button sits a quarter of the way across the screen and a fifth of the height
        // up from the bottom.
        elektro_button=new elektro_button(context,ekran_genisligi/4,ekran_yuksekligi-ekran_yuksekligi/5);
        boom=new Boom(context);
    }
    /**
     * Requests an ad only when none is loaded, so calling it again does not discard a ready ad.
     */
    private void loadRewardedVideoAd(){
        if (!mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        if(rewardItem.getAmount()==1){
            Player.player_life=2;
            player_can=2;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Each frame is update, then draw, then a 17 ms sleep. With no timing beyond that sleep, the
     * frame rate is at most about 58 per second, lower by however long update and draw take.
     */
    @Override
    public void run() {
        while(playing){
            update();
            draw();
            control();
        }
    }
    /**
     * Collisions are tested after the bullets move but before the enemies move, and stage_1_update
     * runs before the call_* methods, so the counts it sets already apply to this frame's enemy
     * movement and contact checks.
     */
    private void update(){
        player.update(joystick);
        // The helpers are pinned to the player's x: one 40 px above the player's top, the other 40
        // px below its bottom.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY()-40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY()+40+player.getBitmap().getHeight());
        joystick.update();
        // The explosion is parked off screen every frame and only moved back by a hit later in
        // this update, so it shows for just the frame of the hit.
        boom.setX(-250);
        boom.setY(-250);

        for(Star s:stars){
            s.update(player.getSpeed());
        }
        for(Star2 s2:stars2){
            s2.update(player.getSpeed());
        }
        for(Star3 s3:stars3){
            s3.update(player.getSpeed());
        }

        // The side bullets take the main bullet's x minus one player width, so they trail it by
        // one sprite width; only their y comes from the helpers.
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
        // The elektro collision pass runs only while the beam is active; the touch handler
        // switches it on.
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
        for(int i=0;i<ekstra_silah_count;i++){
            ekstra_silahlar[i].update();
        }


        // Before a reward, the play button sits two button-widths right of the game-over text's x
        // and the exit button sits at that x. After a reward, play is moved off screen and exit is
        // moved half its width to the right. Both sit just below the text.
        if(odul_alindi_mi==false){
            play_buttons[0].setX(game_over_texts[0].getX()+play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX());
        }else if(odul_alindi_mi==true){
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX() + cik_buttons[0].getBitmap().getWidth() / 2);
        }
        play_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY()+game_over_texts[0].getBitmap().getHeight());
    }
    /**
     * The tiers are separate ifs, not else-ifs, so a higher kill count overwrites the lower tier's
     * values. Every kill count matches a tier, so a revived player gets enemies again. Every
     * count set here is a loop bound over an array built in the constructor with 4
     * entries, so none may go above 4.
     */
    private  void stage_1_update(){
        if(oldurme_sayisi<=250){
            enemyCount=4;
            littleenemycount=2;
            boss1childcount=2;
            boss1count=0;
            fuzecount=1;
        }if(oldurme_sayisi>250){
            enemyCount=4;
            littleenemycount=1;
            boss1childcount=3;
            boss1count=0;
            fuzecount=2;
        }if(oldurme_sayisi>400) {
            enemyCount = 4;
            littleenemycount = 4;
            boss1childcount=3;
            boss1count=0;
            fuzecount=2;
        }   if(oldurme_sayisi>700) {
            enemyCount=4;
            littleenemycount=4;
            boss1childcount=4;
            boss1count=1;
            boss1s[0].boss_ekrana_gir=true;
            fuzecount=3;
        }if(!boss1s[0].getLife()){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            stage_texts[0].update();
            boss_can=450;
            boss1_life=0;
            fuzecount=0;

            }if(player_can<=0){
            enemyCount=0;
            littleenemycount=0;
            boss1childcount=0;
            game_over_texts[0].update();
            bulletCount=0;
            fuzecount=0;

        }else if(player_can>0){
            game_over_texts[0].setX(-1200);
            if(player.getY()>ekran_yuksekligi){
                player.setY(ekran_yuksekligi/2);
            }
            bulletCount=1;
            }
        // After the boss dies, the stage ends only once the boss's y exceeds the screen height
        // plus 300 (1380 on a 1080-high screen). The progress is then saved and the hosting
        // Activity is finished; the context must therefore be an Activity.
        if(!boss1s[0].getLife()){
            if(boss1s[0].getY()>ekran_yuksekligi+300){
                save_stage();
                ((Activity)getContext()).finish();

            }
        }
    }
    /**
     * Main bullet against every active pool. A bullet past the player's x plus one screen width
     * goes back to the player's nose. A hit on a normal enemy adds to oldurme_sayisi, puts the
     * explosion on the enemy, moves the enemy to x = -250 and returns the bullet. A boss hit only
     * counts toward boss_can and moves the bullet to the screen width.
     */
    private void bullet_dusmanla_carpisma() {
        for(int i=0;i<bulletCount;i++){
            if(bullets[i].getX()>player.getX()+ekran_genisligi){
                bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);
            }
            for(int i2=0;i2<enemyCount;i2++){

                if(Rect.intersects(bullets[i].getDetectCollision(),enemies[i2].getDetectCollision())){
                 oldurme_sayisi++;
                 boom.setX(enemies[i2].getX());
                 boom.setY(enemies[i2].getY());
                 enemies[i2].setX(-250);
                 bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                 bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);

                }
            }
            for(int i3=0;i3<littleenemycount;i3++){
                if(Rect.intersects(bullets[i].getDetectCollision(),littleEnemies[i3].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i3].getX());
                    boom.setY(littleEnemies[i3].getY());
                    littleEnemies[i3].setX(-250);
                    bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                    bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);

                }
            }
            for(int i4=0;i4<boss1childcount;i4++){
                if(Rect.intersects(bullets[i].getDetectCollision(),boss1_childs[i4].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i4].getX());
                    boom.setY(boss1_childs[i4].getY());
                    boss1_childs[i4].setX(-250);
                    bullets[i].setX(player.getX()+player.getBitmap().getWidth());
                    bullets[i].setY(player.getY()+player.getBitmap().getHeight()/2);



                }
            }
            // The boss is tested only while it lives, so hits after its death add nothing to the
            // counters.
            for(int i5=0;i5<boss1count;i5++){
                if(boss1s[i5].getLife()){
                    if(Rect.intersects(bullets[i].getDetectCollision(),boss1s[i5].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        // The boss dies when the shared tally equals boss_can; with 450 that is
                        // the 450th hit from any bullet stream.
                        if(boss1_life==boss_can){
                            boss1s[i5].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        // The bullet is parked at x = screen width rather than returned to the
                        // player; the recycle check above returns it once its x passes the
                        // player's x plus the screen width.
                        bullets[i].setX(ekran_genisligi);
                    }

                }
            }
        }
    }
    /**
     * The upper helper's stream is advanced here rather than in update. Recycling and hits reset
     * only its y, because update sets its x from the main bullet on every frame once a pickup
     * exists.
     */
    private void bullet2_dusmanla_carpisma() {
        for(int i=0;i<bulletCount;i++){
            bullets2[i].update();
            if(bullets2[i].getX()>yardimci_1.getX()+ekran_genisligi){
                bullets2[i].setY(yardimci_1.getY());
            }

            for(int i2=0;i2<enemyCount;i2++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());

                }
            }
            for(int i3=0;i3<littleenemycount;i3++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),littleEnemies[i3].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i3].getX());
                    boom.setY(littleEnemies[i3].getY());
                    littleEnemies[i3].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());

                }
            }
            for(int i4=0;i4<boss1childcount;i4++){
                if(Rect.intersects(bullets2[i].getDetectCollision(),boss1_childs[i4].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i4].getX());
                    boom.setY(boss1_childs[i4].getY());
                    boss1_childs[i4].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());



                }
            }
            for(int i5=0;i5<boss1count;i5++){
                if(boss1s[i5].getLife()){
                    if(Rect.intersects(bullets2[i].getDetectCollision(),boss1s[i5].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if(boss1_life==boss_can){
                            boss1s[i5].setLife(false);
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
     * Same flow for the lower helper's stream. The recycle bound uses the player's x, which equals
     * the helper's x because update pins the two together.
     */
    private void bullet3_dusmanla_carpisma() {
        for(int i=0;i<bulletCount;i++){
            bullets3[i].update();
            if(bullets3[i].getX()>player.getX()+ekran_genisligi){
                bullets3[i].setY(yardimci_2.getY());
            }
            for(int i2=0;i2<enemyCount;i2++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());

                }
            }
            for(int i3=0;i3<littleenemycount;i3++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),littleEnemies[i3].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i3].getX());
                    boom.setY(littleEnemies[i3].getY());
                    littleEnemies[i3].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());

                }
            }
            for(int i4=0;i4<boss1childcount;i4++){
                if(Rect.intersects(bullets3[i].getDetectCollision(),boss1_childs[i4].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i4].getX());
                    boom.setY(boss1_childs[i4].getY());
                    boss1_childs[i4].setX(-250);
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());

                }
            }

            for(int i5=0;i5<boss1count;i5++){
                if(boss1s[i5].getLife()){
                    if(Rect.intersects(bullets3[i].getDetectCollision(),boss1s[i5].getDetectCollision())){
                        oldurme_sayisi++;
                        boss1_life++;
                        if(boss1_life==boss_can){
                            boss1s[i5].setLife(false);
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
     * The loop bound is the smaller of the stock and the array length, so at most the one beam is
     * processed, and none with a stock of 0. The beam is not reset on a hit, so it can remove many
     * enemies in one frame.
     */
    private void elektro_dusmanla_carpisma(){
        for(int i=0;i<elektrocount&&i<elektros.length;i++){
            elektros[i].update();
            for(int i2=0;i2<enemyCount;i2++){

                if(Rect.intersects(elektros[i].getDetectCollision(),enemies[i2].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);

                }
            }
            for(int i3=0;i3<littleenemycount;i3++){
                if(Rect.intersects(elektros[i].getDetectCollision(),littleEnemies[i3].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i3].getX());
                    boom.setY(littleEnemies[i3].getY());
                    littleEnemies[i3].setX(-250);

                }
            }
            for(int i4=0;i4<boss1childcount;i4++){
                if(Rect.intersects(elektros[i].getDetectCollision(),boss1_childs[i4].getDetectCollision())){
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i4].getX());
                    boom.setY(boss1_childs[i4].getY());
                    boss1_childs[i4].setX(-250);

                }
            }

            // Unlike a bullet, the beam stays in place after hitting the boss, so the tally rises
            // on every frame they overlap. The boss killed this way also sets oldurme_sayisi back
            // to 0.
            for(int i5=0;i5<boss1count;i5++){
                if(boss1s[i5].getLife()){
                    if(Rect.intersects(elektros[i].getDetectCollision(),boss1s[i5].getDetectCollision())){
                        boss1_life++;
                        if(boss1_life>=boss_can){
                            boss1s[i5].setLife(false);
                            oldurme_sayisi=0;
                        }
                        boom.setX(boss1s[i5].getX());
                        boom.setY(boss1s[i5].getY());
                    }
                }
            }
        }
    }
    /**
     * Draws only when the surface is valid, so frames are skipped while the surface is not ready.
     * Drawing order sets the layering: background, stars, player and helpers, explosion, enemies,
     * pickup, bullets, overlays, joystick and the text display.
     */
    private void draw(){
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
            for(Star2 s2:stars2){
                paint2.setStrokeWidth(s2.getStarWidth());
                canvas.drawPoint(s2.getX(),s2.getY(),paint2);
            }
            for(Star3 s3:stars3){
                paint3.setStrokeWidth(s3.getStarWidth());
                canvas.drawPoint(s3.getX(),s3.getY(),paint3);
            }

            canvas.drawBitmap(player.getBitmap(),player.getX(),player.getY(),paint);
            // The upper helper is drawn from the player's position with the same 40 px offset that
            // update gives it.
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(),player.getY()-40,paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(),yardimci_2.getY(),paint);

            canvas.drawBitmap(boom.getBitmap(),boom.getX(),boom.getY(),paint);
            for(int i=0;i<enemyCount;i++){
                canvas.drawBitmap(enemies[i].getBitmap(),enemies[i].getX(),enemies[i].getY(),paint);
            }
            for(int i3=0;i3<littleenemycount;i3++){
                canvas.drawBitmap(littleEnemies[i3].getBitmap(),littleEnemies[i3].getX(),littleEnemies[i3].getY(),paint);
            }
            for(int i4=0;i4<boss1childcount;i4++){
                canvas.drawBitmap(boss1_childs[i4].getBitmap(),boss1_childs[i4].getX(),boss1_childs[i4].getY(),paint);
            }
            for(int i6=0;i6<fuzecount;i6++){
                canvas.drawBitmap(fuze[i6].getBitmap(),fuze[i6].getX(),fuze[i6].getY(),paint);
            }

            for(int i5=0;i5<boss1count;i5++){
                canvas.drawBitmap(boss1s[i5].getBitmap(),boss1s[i5].getX(),boss1s[i5].getY(),paint);
            }
            for(int i7=0;i7<ekstra_silah_count;i7++){
                canvas.drawBitmap(ekstra_silahlar[i7].getBitmap(),ekstra_silahlar[i7].getX(),ekstra_silahlar[i7].getY(),paint);
            }
            // The bound is fixed at 1, not bulletCount, so the bullets and overlays stay drawn
            // even while firing is switched off.
            for(int i=0;i<1;i++) {
                canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                canvas.drawBitmap(bullets2[i].getBitmap(), bullets2[i].getX(), bullets2[i].getY(), paint);
                canvas.drawBitmap(bullets3[i].getBitmap(), bullets3[i].getX(), bullets3[i].getY(), paint);
                canvas.drawBitmap(game_over_texts[i].getBitmap(),game_over_texts[i].getX(),game_over_texts[i].getY(),paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(), play_buttons[i].getX(), play_buttons[i].getY(), paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(),cik_buttons[i].getX(),cik_buttons[i].getY(),paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(),stage_texts[i].getX(),stage_texts[i].getY(),paint);
                canvas.drawBitmap(elektros[i].getBitmap(), elektros[i].getX(), elektros[i].getY(), paint);
            }



            joystick.draw(canvas);
            // Text scales with screen height: 1080/20 = 54 px. The life count is drawn 200 px
            // above the bottom and the stock just past the button's lower-right corner.
            paint.setTextSize(ekran_yuksekligi/20);
            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            canvas.drawText("Life :"+player_can,30,ekran_yuksekligi-200,paint);
            canvas.drawText("X "+elektrocount,elektro_button.getX()+elektro_button.getBitmap().getWidth(),elektro_button.getY()
                    +elektro_button.getBitmap().getHeight(),paint);

            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
    /**
     * A fixed sleep paces the loop; an interrupt only prints the stack trace and the loop goes on.
     */
    private void control(){
        try{
            Thread.sleep(17);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }
    /**
     * Must follow resume, because gameThread starts null. join blocks until the current frame
     * ends, and an interrupt while waiting is swallowed.
     */
    public void pause(){
        playing=false;
        try{
            gameThread.join();
        }catch (InterruptedException e){

        }
    }
    /**
     * A fresh thread is created on every resume, since a thread that has finished cannot be
     * started again.
     */
    public void resume(){
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The elektro needs stock and a live player. The stored count is written one lower,
                // while elektrocount in memory is lowered by elektro.update once the beam has
                // left the screen.
                if(elektrocount>0&&player_can>0) {
                    if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()) {
                        if (event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()) {
                            elektros[0].seteletro_aktif(true);
                            SharedPreferences prefs = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("elektro", elektrocount-1);

                            editor.commit();



                        }
                    }
                }
                // The hit tests use strict bounds, so a touch exactly on a button's edge misses.
                // While the button is parked at x = -1200, no touch can land on it.
                if (event.getX() > play_buttons[0].getX() && event.getX() < play_buttons[0].getX() + play_buttons[0].getBitmap().getWidth()) {
                    if (event.getY() > play_buttons[0].getY() && event.getY() < play_buttons[0].getY() + play_buttons[0].getBitmap().getHeight()) {
                      // The flag is set only when a loaded ad is shown, so the play button then
                      // stays hidden until a new GameView8 clears it.
                        if (mRewardedVideoAd.isLoaded()){
                            odul_alindi_mi=true;
                            mRewardedVideoAd.show();
                        }

                    }
                }

                // The exit button ends the stage with no progress saved.
                if (event.getX() > cik_buttons[0].getX() && event.getX() < cik_buttons[0].getX() + cik_buttons[0].getBitmap().getWidth()) {
                    if (event.getY() > cik_buttons[0].getY() && event.getY() < cik_buttons[0].getY() + cik_buttons[0].getBitmap().getHeight()) {
                        ((Activity)getContext()).finish();
                    }
                }
                // falls through to the joystick handling below
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger while the stick is held, or a touch outside it, only adds to
                // numberOfSpellsToCast. A touch inside the stick records that pointer's id and
                // marks the stick as pressed.
                if(joystick.getIsPressed()){
                    numberOfSpellsToCast++;
                }else if(joystick.isPressed(event.getX(event.getActionIndex()),event.getY(event.getActionIndex()))){
                    joystickPointerId=event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                }else{
                    numberOfSpellsToCast++;
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                // The stick follows the pointer that grabbed it.
                if(joystick.getIsPressed()&&player_can>0&&event.findPointerIndex(joystickPointerId)>=0){
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)),event.getY(event.findPointerIndex(joystickPointerId)));

                }
                return true;
            // Only lifting the pointer that owns the stick releases it. On release, the player's
            // speed is capped back to 1 so the stars and enemies, which are updated with that
            // speed, slow down as well.
            case MotionEvent.ACTION_UP:
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if(player.getSpeed()>1){
                        player.setSpeed(1);
                    }
                }
                return true;



        }


        // Events in the cases above return true; any other action is passed to the SurfaceView.
        return super.onTouchEvent(event);


    }
    /**
     * Each enemy moves with the player's speed and is then tested against the player. Contact
     * costs one life on both counters and moves the enemy to x = -250. The little-enemy, child and
     * missile methods below follow the same pattern.
     */
    private void call_enemy(){
        for(int i=0;i<enemyCount;i++){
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
    private void call_little_enemy(){
        for(int i=0;i<littleenemycount;i++){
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
    private void call_boss1_child(){
        for(int i=0;i<boss1childcount;i++){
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
    private void call_fuze(){
        for(int i=0;i<fuzecount;i++){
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
     * Slot 0 is updated on every frame even while boss1count is 0, so stage_1_update reads a boss
     * that has been advanced, including the y used for the end-of-stage check.
     */
    private void call_boss1(int kacinci){
        boss1s[0].update(kacinci);
        for(int i=0;i<boss1count;i++){
            // The living boss is not moved away on contact, so the player loses a life on every
            // frame the two overlap.
            if(boss1s[i].getLife()&&Rect.intersects(player.getDetectCollision(),boss1s[i].getDetectCollision())){
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());

            }
        }
    }
    /**
     * Touching a pickup moves it to x = -500, counts it and sets speed 5 on the first slot of each
     * bullet stream. update also calls update on the pickups after this method, so each pickup is
     * updated twice per frame.
     */
    private void ekstra_silah(){
        for(int i=0;i<ekstra_silah_count;i++){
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
    /**
     * Stored progress is only ever raised to 8, never lowered: a stored 3 becomes 8, while a
     * stored 10 stays 10. A missing key reads as 0 and is raised to 8.
     */
    private void save_stage(){
        SharedPreferences prefs=getContext().getSharedPreferences("stage", Context.MODE_PRIVATE);
        int kacinci_stage=prefs.getInt("stage",0);
        if(kacinci_stage<8){
            SharedPreferences prefs3=getContext().getSharedPreferences("stage", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=prefs3.edit();
            editor.putInt("stage",8);
            editor.commit();

        }
    }

}
