/*
 * Runs one stage of a scrolling shooter on a SurfaceView, driven by a thread that repeats update,
 * draw and a 17 ms sleep while `playing` is true. update moves the player, its two helpers and
 * their bullets, tests bullets, the electro attack and the player's body against the enemy arrays,
 * then lets stage_1_update pick how many entries of each array are active from the kill count.
 * Those active counts are shared state: the update, collision and draw loops all stop at them.
 * Touch events on the UI thread steer the joystick, fire the electro attack, show a rewarded ad
 * that restores lives through static fields, or close the Activity. When the boss dies and falls
 * below the screen, the reached stage is saved to preferences and the Activity is finished.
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
import com.prisabex.space.stage2.Boss2;
import com.prisabex.space.stage2.Boss2_child;
import com.prisabex.space.stage2.Enemy2;
import com.prisabex.space.stage2.Little_Enemy2;

import java.util.ArrayList;

/**
 * Game surface for stage two; resume must be called before pause, since pause joins the thread
 * that resume creates.
 */
public class GameView2 extends SurfaceView implements Runnable, RewardedVideoAdListener {


    //--------------------GELIR YILDIZ TANIMLAMALARI-------------------------
    private ArrayList<Star> stars = new ArrayList<>();
    /**
     * Red stars, drawn with paint2; stars3 below are blue, drawn with paint3.
     */
    private ArrayList<Star2> stars2 = new ArrayList<>();
    private ArrayList<Star3> stars3 = new ArrayList<>();
    //------------------//---------------------//---------------------//
    //------------------OYUNCU VE HERHANGİ BİR OBJE TANIMLAMALARI---------------
    private Player player;
    /**
     * Upper helper, placed 40 px above the player's top edge at the start of every update.
     */
    private Helper1 yardimci_1;
    /**
     * Lower helper, placed 40 px below the player's bottom edge at the start of every update.
     */
    private Helper2 yardimci_2;
    /**
     * Single explosion sprite shared by every kind of hit; update parks it at (-250, -250) each
     * frame, so it is visible only on the frame that a collision moves it.
     */
    private Boom boom;
    /**
     * Built in the constructor from screen height; the touch handler sets its pressed state and
     * actuator, and player.update reads it.
     */
    private Joystick joystick;
    //-----------------//-------------------------//----------------------//
    //-------------------EKRAN BOYUTU TANIMLAMALARI---------------------------
    private int ekran_genisligi;
    /**
     * Most sizes and positions in this class derive from this height rather than from the width.
     */
    private int ekran_yuksekligi;
    //----------------/-------------------------/-----------------------/
    //--------------- REKLAM HAKKINDA BILGILER-----------------
    public static boolean odul_alindi_mi = false;
    /**
     * Passed to MobileAds.initialize in the constructor.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit requested by loadRewardedVideoAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static and shared; each new view replaces it with the current instance and registers itself
     * as the listener.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    //---------------------//-----------------------//---------------------

    //------------------ARKA PLAN VE THREAD TANIMLAMALARI-------------------------
    private Canvas canvas;
    /**
     * Source of the canvas that draw locks and posts each frame.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * paint draws the white stars, every bitmap and the HUD text; paint2 and paint3 only draw the
     * red and blue stars.
     */
    private Paint paint,paint2,paint3;
    /**
     * Created anew by each resume call and joined by pause.
     */
    private Thread gameThread = null;
    /**
     * Written by pause and resume on the caller's thread and read by run on the game thread, hence
     * volatile.
     */
    volatile boolean playing;
    //----------//---------------------------//---------------------//

    private boolean elektro_aktif = false;
    /**
     * Pointer id that grabbed the joystick; ACTION_MOVE follows only this pointer and its lift
     * releases the stick.
     */
    private int joystickPointerId = 0;
    /**
     * Counted up on touches that do not grab the joystick.
     */
    private int numberOfSpellsToCast = 0;
    /**
     * Static life counter; zero or less triggers the game-over branch in stage_1_update, and the
     * constructor and onRewarded set it to 2.
     */
    public static int player_can = 0;
    /**
     * Length of the power-up array, fixed at 1.
     */
    private int ekstra_silah_count = 1;
    /**
     * Power-ups picked up: at 1 the upper helper's bullet is pinned to the main bullet, above 1
     * both helper bullets are.
     */
    private int alinan_ekstra_silah_sayisi = 0;
    /**
     * Its starting value sizes the enemies array; afterwards stage_1_update rewrites it every
     * frame and it must never exceed that length of 4.
     */
    private int enemyCount = 4;
    /**
     * Same rule as enemyCount: sizes littleEnemies to 4, then stage_1_update keeps it between 0
     * and 3.
     */
    private int littleenemycount = 4;
    /**
     * Kill count: each hit on an ordinary enemy adds 1, as does each bullet hit on the boss; the
     * stage rules in stage_1_update are chosen from it.
     */
    private int oldurme_sayisi = 0;
    /**
     * Sizes boss1_childs to 4; stage_1_update later sets it between 0 and 4.
     */
    private int boss1childcount = 4;
    /**
     * Length of the three bullet arrays (1); stage_1_update drops it to 0 on game over, which
     * stops every bullet collision loop.
     */
    private int bulletCount = 1;
    /**
     * Sizes boss1s to 4, but stage_1_update only ever sets it to 0 or 1, so only boss1s[0] takes
     * part.
     */
    private int boss1count = 4;
    /**
     * Only index 0 is moved in call_boss1 and checked for life in stage_1_update.
     */
    private Boss2 boss1s[];
    private Boss2_child boss1_childs[];
    private Enemy2 enemies[];
    private Little_Enemy2 littleEnemies[];
    /**
     * Static electro stock loaded from preferences; it also caps the loop in
     * elektro_dusmanla_carpisma.
     */
    public static int elektrocount = 0;
    /**
     * One-element overlay arrays, each entry built at x -1200, the same x that update uses to park
     * the play button off screen.
     */
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;
    private stage_text[] stage_texts;
    private game_over_text[] game_over_texts;
    private Ekstra_silah ekstra_silahlar[];
    private elektro_button elektro_button;
    /**
     * One electro attack, built at x -400; it only collides while its own active flag is set.
     */
    private elektro elektros[];
    /**
     * Main bullet plus the two helper bullets, each array of length bulletCount, so one bullet
     * each.
     */
    private bullet1[] bullets;
    private bullet2[] bullets2;
    private bullet3[] bullets3;
    private int stage_count = 1;
    /**
     * Passed to Boss2.update each frame; nothing in this class changes it from 0.
     */
    private int kacinci_boss = 0;
    /**
     * Hits the boss has taken so far; bullets kill it when this equals boss_can, the electro when
     * it reaches or passes it.
     */
    private int boss1_life=0;
    /**
     * Hits needed to kill the boss: with 250, the 250th bullet hit calls setLife(false).
     */
    private int boss_can = 250;

    /**
     * Builds every sprite once, at the given screen size, and reads stored electro stock. The
     * joystick is placed from the height alone: on a 1920x1080 screen its four arguments come to
     * 1740, 720, 154 and 77. Array lengths come from the count fields' initial values, so those
     * values set the upper bound for the counts stage_1_update writes later.
     */
    public GameView2(Context context, int ekran_genisligi, int ekran_yuksekligi) {
        super(context);
        // Reklam Yüklenmesi
        MobileAds.initialize(getContext(),APP_ID);
        // Registers this view as the ad listener, so that onRewarded can restore lives.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Requests an ad now so that one may already be loaded when the play button is tapped; no
        // other place in this class requests one.
        loadRewardedVideoAd();
        this.ekran_genisligi = ekran_genisligi;
        this.ekran_yuksekligi = ekran_yuksekligi;
        // These statics outlive any earlier view, so each new stage starts them again at two lives
        // and no claimed reward.
        player_can = 2;
        odul_alindi_mi = false;
        Player.player_life = 2;
        // The player must exist before the bullet loop below, which reads its position and bitmap
        // size.
        player = new Player(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_1 = new Helper1(context,ekran_genisligi,ekran_yuksekligi);
        yardimci_2 = new Helper2(context,ekran_genisligi,ekran_yuksekligi);
        //-------------KONTROLLER------------------------------------------------------
        joystick = new Joystick(ekran_genisligi - ekran_yuksekligi / 6, ekran_yuksekligi - ekran_yuksekligi / 3, ekran_yuksekligi / 7, ekran_yuksekligi / 14);
        //-------------//---------------------//-------------------------------------------------------------------------------
        surfaceHolder = getHolder();
        paint = new Paint();
        paint2 = new Paint();
        paint3 = new Paint();

        // Aktif olan elektro sayısı
        SharedPreferences shareden = this.getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
        // Stock is stored under key "elektro" in the private "elektro" file; a missing key gives
        // 0, which hides the attack.
        elektrocount = shareden.getInt("elektro", 0);

        // Yıldız listelerinin doldurulması: 100 beyaz, 10 kırmızı, 10 mavi yıldız
        for (int p = 0; p < 100; p++) {
            // Stars spawn in the screen minus its bottom fifth: on a 1080 px high screen that is
            // 864 px.
            stars.add(new Star(ekran_genisligi, ekran_yuksekligi - ekran_yuksekligi/ 5));
        }
        for (int p = 0; p < 10; p++) {
            stars2.add(new Star2(ekran_genisligi, ekran_yuksekligi - ekran_yuksekligi/ 5));
        }
        for (int p = 0; p < 10; p++) {
            stars3.add(new Star3(ekran_genisligi, ekran_yuksekligi - ekran_yuksekligi/ 5));
        }
        //-----------------//---------------------//---------------------
        //--------------BULLETS----------------------------------
        bullets = new bullet1[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            // The main bullet starts at the player's right edge and its vertical middle, the same
            // muzzle point it is reset to after a hit.
            bullets[i] = new bullet1(context, player.getX() + player.getBitmap().getWidth(), player.getY() + player.getBitmap().getHeight() / 2);
        }
        //---------------//---------------//
        bullets2 = new bullet2[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            // Helper bullets start at their helper's position, set just before from the player.
            bullets2[i] = new bullet2(context, yardimci_1.getX(), yardimci_1.getY());
        }
        //---------------//---------------//
        bullets3 = new bullet3[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i] = new bullet3(context, yardimci_2.getX(), yardimci_2.getY());
        }
        //--------------//----------------//-----------------------------

        //----------ARRAYS------------------//-----------------------------------------------
        elektros = new elektro[1];
        stage_texts = new stage_text[1];
        game_over_texts = new game_over_text[1];
        play_buttons = new play_button[1];
        cik_buttons = new cik_button[1];
        for (int i = 0; i < 1; i++) {
            game_over_texts[i] = new game_over_text(context, ekran_genisligi, ekran_yuksekligi, -1200);
            play_buttons[i] = new play_button(context, ekran_genisligi, ekran_yuksekligi, -1200);
            cik_buttons[i] = new cik_button(context, ekran_genisligi, ekran_yuksekligi, -1200);
            stage_texts[i] = new stage_text(context, ekran_genisligi, ekran_yuksekligi, -1200);
            elektros[i] = new elektro(context, -400, 0);

        }
        // Lengths are 4, 4, 4, 4 and 1, taken from the initial counts.
        enemies = new Enemy2[enemyCount];
        littleEnemies = new Little_Enemy2[littleenemycount];
        boss1_childs = new Boss2_child[boss1childcount];
        boss1s = new Boss2[boss1count];
        ekstra_silahlar = new Ekstra_silah[ekstra_silah_count];
        //---------//---------//-----------------
        //---------Hepsinin yükleme fonksiyonu------
        for (int i = 0; i < enemyCount; i++) {
            enemies[i] = new Enemy2(context, ekran_genisligi, ekran_yuksekligi);
        }
        //---------//---------//---------
        for (int i = 0; i < littleenemycount; i++) {
            littleEnemies[i] = new Little_Enemy2(context, ekran_genisligi, ekran_yuksekligi);
        }
        //---------//---------//---------
        for (int i = 0; i < boss1childcount; i++) {
            boss1_childs[i] = new Boss2_child(context, ekran_genisligi, ekran_yuksekligi);
        }
        //---------//---------//---------
        for (int i = 0; i < boss1count; i++) {
            boss1s[i] = new Boss2(context, ekran_genisligi, ekran_yuksekligi);
        }
        //-----------------//-----------------//---------------------//
        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i] = new Ekstra_silah(context, ekran_genisligi, ekran_yuksekligi);
        }
        //------------------//-----------------//------------------
        elektro_button = new elektro_button(context,ekran_genisligi/4,ekran_yuksekligi - ekran_yuksekligi/5);
        boom = new Boom(context);
    }


    /**
     * Requests a new ad only when none is already loaded, so repeated calls do not replace a ready
     * ad.
     */
    private void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }

    /**
     * Each pass is one frame: state, then render, then a fixed pause; the loop ends after pause
     * sets `playing` false.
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
     * Advances one frame. Order matters: the player moves first so that helpers, bullets and stars
     * use its new position and speed, collisions run before stage_1_update so this frame's kills
     * count, and the enemy calls run after it with the counts it chose.
     */
    private void update() {
        // Reads the joystick state set by onTouchEvent on the UI thread.
        player.update(joystick);  //OYUNCUNUN GÜNCELLENMESİ ...
        // Helpers follow the player: with the player at y 500 and 100 px high, the upper one goes
        // to 460 and the lower one to 640.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY() - 40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY() + 40 + player.getBitmap().getHeight());
        //----------JOYSTİCK UPDATE-----------
        joystick.update();
        //----------//-----------//-----------//-
        //-----------------BOOM NESNESİNİN GİZLENMESİ------------

        boom.setX(-250);
        // Hiding the explosion first means it stays visible only when a collision below moves it
        // this frame.
        boom.setY(-250);

        //----------//----------//----------//----------//

        for (Star s : stars) {
            // Star scroll speed follows the player's speed, so speeding up also speeds up the
            // background.
            s.update(player.getSpeed());

        }
        for (Star2 s : stars2) {
            s.update(player.getSpeed());

        }
        for (Star3 s : stars3) {
            s.update(player.getSpeed());

        }
        //-------------MERMi UPDATE----------------//

        for (int i = 0; i < bulletCount; i++) {
            // Only the main bullet is advanced here; the helper bullets are advanced inside their
            // own collision methods.
            bullets[i].update();
            // With one power-up the upper helper's bullet trails the main bullet by one player
            // width at the upper helper's row; bullets3 is left to move on its own.
            if (alinan_ekstra_silah_sayisi == 1) {
                bullets2[i].setX( bullets[i].getX()- player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());

            }
            // From the second power-up both helper bullets are pinned behind the main bullet, each
            // on its helper's row.
            if (alinan_ekstra_silah_sayisi > 1) {
                bullets2[i].setX( bullets[i].getX()- player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX( bullets[i].getX()- player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }




        }



        //-----//------//----------DÜŞMANLA MERMİLERİN KONTROLLERİ-------------//-----------

        bullet_dusmanla_carpisma();
        // Besides testing hits, these two calls also advance bullets2 and bullets3.
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();

        //-----/-----/-------------ELEKTRO İÇİN-------------//--------

        if (elektros[0].getelektro_ektif()) {
            elektro_dusmanla_carpisma();
        }

        // Sets the active counts used by the enemy calls below and by draw in this same frame.
        stage_1_update();
        //----------UÇAN OBJELER (DÜŞMANLAR İNSAN-HELPERS)-----------------//

        // UÇAN OBJELERİN ÇAĞIRILMASI GÜNCELLENMESİ

        call_enemy();  // düşman uçak çağırma
        call_little_enemy(); // küçük düşman uçak çağırma
        call_boss1_child();  // boss çocukları saldırısı
        call_boss1(kacinci_boss); // boss gelme
        // Each power-up is updated inside this call and again in the loop that follows, so it gets
        // two updates per frame.
        ekstra_silah();  // ekstra silah power up
        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i].update();
        }

        //----------PLAY BUTTON ODULALINMISMI AYARI---------

        if (odul_alindi_mi == false) {
            // Until a reward has been claimed, the game-over screen shows both buttons, with play
            // two button widths right of the text. Afterwards play is parked off screen and exit
            // is shifted right by half its width, so the replay can be used once. Each new view
            // starts with the flag false.
            play_buttons[0].setX(game_over_texts[0].getX() + play_buttons[0].getBitmap().getWidth()*2);
            cik_buttons[0].setX(game_over_texts[0].getX());
        } else {
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX((game_over_texts[0].getX() + cik_buttons[0].getBitmap().getWidth()/2));
        }

        // Both buttons sit one text-height below the game-over text's top edge, so they follow
        // wherever that text is drawn.
        play_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());
        cik_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());


        //------------//--------------//----------//----------//----------//----------
    }

    /**
     * Sets how many of each enemy kind take part, based on the kill count. The checks run in
     * sequence and later ones overwrite earlier ones. For example, 300 kills matches both the
     * over-150 and over-250 rules and ends at 4, 2, 2, 0. Every kill count matches a rule, so a
     * revived player gets enemies again on the next frame.
     */
    private void stage_1_update() {

        //------------LEVEL BELİRLEME-------------------//
        if (oldurme_sayisi <= 150) {
            enemyCount = 4;
            littleenemycount = 0;
            boss1childcount = 0;
            boss1count = 0;
        }
        if (oldurme_sayisi > 150) {
            enemyCount = 4;
            littleenemycount = 1;
            boss1childcount = 1;
            boss1count = 0;
        }
        if (oldurme_sayisi > 250) {
            enemyCount = 4;
            littleenemycount = 2;
            boss1childcount = 2;
            boss1count = 0;
        }
        if (oldurme_sayisi > 350) {
            enemyCount = 4;
            littleenemycount = 3;
            boss1childcount = 4;
            boss1count = 1;// bir tane gelecek
            // Beyond 350 kills the boss is flagged to come in, and boss1count 1 lets boss1s[0] be
            // hit-tested and drawn.
            boss1s[0].boss_ekrana_gir = true;
        }
        //--------------//--------------//--------------//--------------

        if (boss1s[0].getLife() == false) {
            enemyCount = 0;
            littleenemycount = 0;
            boss1childcount = 0;
            stage_texts[0].update();
            boss_can = 250;
            boss1_life = 0;
        }

        //----------OYUN BİTER-------------
        if (player_can <= 0) {
            enemyCount = 0;
            littleenemycount = 0;
            boss1childcount = 0;
            game_over_texts[0].update();
            bulletCount = 0;
        } else if (player_can > 0) {
            // While alive, the game-over text is parked off screen and a player below the bottom
            // edge is put back at mid height.
            game_over_texts[0].setX(-1200);
            if (player.getY() > ekran_yuksekligi) {
                player.setY(ekran_yuksekligi / 2);
            }
            bulletCount = 1;
        }
        //-------------//--------------//-------------//-------------

        //--------Level Up-----------
        if (boss1s[0].getLife() == false) {
            // The stage ends only after the dead boss falls 300 px past the bottom: on a 1080 px
            // screen once its y is above 1380; the stage is saved before the Activity closes.
            if (boss1s[0].getY() > ekran_yuksekligi +300) {
                save_stage();
                ((Activity) this.getContext()).finish();

            }
        }
    }


    /**
     * Tests the main bullet against every active entry of the four enemy arrays. An ordinary hit
     * counts a kill, shows the explosion at the enemy, moves the enemy to x -250 and returns the
     * bullet to the muzzle. The bullet is not advanced here; update already did that.
     */
    private void bullet_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            //------BULLET CONTROL---------//
            if (bullets[i].getX() > player.getX() + ekran_genisligi) {
                // The bullet returns to the muzzle once it travels a full screen width past the
                // player's x.
                bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
            }
            //-----------------//-----------------//

            for (int y = 0; y < enemyCount; y++) {
                // The enemy loop bound is enemyCount, not the array length, so inactive enemies
                // are never hit.
                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[y].getDetectCollision() )) {
                    oldurme_sayisi++;
                    boom.setX(enemies[y].getX());
                    boom.setY(enemies[y].getY());
                    enemies[y].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }
            for (int y = 0; y < littleenemycount; y++){
                if (Rect.intersects(bullets[i].getDetectCollision(),littleEnemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[y].getX());
                    boom.setY(littleEnemies[y].getY());
                    littleEnemies[y].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int y = 0; y < boss1childcount; y++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[y].getX());
                    boom.setY(boss1_childs[y].getY());
                    boss1_childs[y].setX(-250);
                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int y = 0; y < boss1count; y++) {
                //--------BOSS 1 -----
                if (boss1s[y].getLife() == true) {
                    if (Rect.intersects(bullets[i].getDetectCollision(), boss1s[y].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        // Equality: the boss dies on exactly the 250th bullet hit, counting the
                        // main and helper bullets together.
                        if (boss1_life == boss_can) {
                            boss1s[y].setLife(false);
                        }
                        boom.setX(bullets[i].getX());
                        boom.setY(bullets[i].getY());
                        // Moving the bullet to x equal to the screen width takes it out of the
                        // boss box; it only returns to the muzzle once it passes the player's x
                        // plus the screen width.
                        bullets[i].setX(ekran_genisligi);

                    }
                }
            }
        }

    }

    /**
     * Same hit rules as the main bullet, for the upper helper's bullet. This method also advances
     * that bullet, so it has to run once per frame.
     */
    private void bullet2_dusmanla_carpisma(){
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i].update();
        //-----------------//-----------------//
            if (bullets2[i].getX() > yardimci_1.getX()+ ekran_genisligi) {
                // Only Y is reset here; X is only reset in update(), once a power-up has been
                // taken.
                bullets2[i].setY(yardimci_1.getY());
            }

            for (int y = 0; y < enemyCount; y++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[y].getX());
                    boom.setY(enemies[y].getY());
                    enemies[y].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int y = 0; y < littleenemycount; y++){
                if (Rect.intersects(bullets2[i].getDetectCollision(),littleEnemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[y].getX());
                    boom.setY(littleEnemies[y].getY());
                    littleEnemies[y].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int y = 0; y < boss1childcount; y++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[y].getX());
                    boom.setY(boss1_childs[y].getY());
                    boss1_childs[y].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int y = 0; y < boss1count; y++) {
                //--------BOSS 1 -----
                if (boss1s[y].getLife() == true) {
                    if (Rect.intersects(bullets2[i].getDetectCollision(), boss1s[y].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
                            boss1s[y].setLife(false);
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
     * Same hit rules as the main bullet, for the lower helper's bullet, and this method also
     * advances that bullet.
     */
    private void bullet3_dusmanla_carpisma(){
        for (int i = 0; i < bulletCount; i++) {
            //------BULLET CONTROL---------//
            bullets3[i].update();
            //-----------------//-----------------//
            if (bullets3[i].getX() > player.getX() + ekran_genisligi) {
                // The range check uses the player's x, like the main bullet, while the reset row
                // is the lower helper's.
                bullets3[i].setY(yardimci_2.getY() );
            }

            for (int y = 0; y < enemyCount; y++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), enemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[y].getX());
                    boom.setY(enemies[y].getY());
                    enemies[y].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int y = 0; y < littleenemycount; y++){
                if (Rect.intersects(bullets3[i].getDetectCollision(),littleEnemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[y].getX());
                    boom.setY(littleEnemies[y].getY());
                    littleEnemies[y].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int y = 0; y < boss1childcount; y++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[y].getX());
                    boom.setY(boss1_childs[y].getY());
                    boss1_childs[y].setX(-250);
                    // A hit on a boss child resets this bullet's X as well as its Y, to the lower
                    // helper's position.
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int y = 0; y < boss1count; y++) {
                //--------BOSS 1 -----
                if (boss1s[y].getLife() == true) {
                    if (Rect.intersects(bullets3[i].getDetectCollision(), boss1s[y].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
                            boss1s[y].setLife(false);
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
     * Tests the active electro attack. The bound takes the smaller of stock and array length, so
     * at most the single entry runs; stock 0 skips it. The attack does not reset on a hit, so it
     * removes everything it touches on each frame it overlaps.
     */
    private void elektro_dusmanla_carpisma(){
        for (int i = 0; i < elektrocount && i < elektros.length; i++){

            elektros[i].update();


            for (int y = 0; y < enemyCount; y++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), enemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[y].getX());
                    boom.setY(enemies[y].getY());
                    enemies[y].setX(-250);
                }
            }
            for (int y = 0; y < littleenemycount; y++){
                if (Rect.intersects(elektros[i].getDetectCollision(),littleEnemies[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[y].getX());
                    boom.setY(littleEnemies[y].getY());
                    littleEnemies[y].setX(-250);
                }
            }

            for (int y = 0; y < boss1childcount; y++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[y].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[y].getX());
                    boom.setY(boss1_childs[y].getY());
                    boss1_childs[y].setX(-250);
                }
            }

            for (int y = 0; y < boss1count; y++) {
                //--------BOSS 1 -----
                if (boss1s[y].getLife() == true) {
                    if (Rect.intersects(elektros[i].getDetectCollision(), boss1s[y].getDetectCollision())) {
                        boss1_life++;
                        // Here the check is "reached or passed", so boss damage carried over from
                        // bullets still ends the boss.
                        if (boss1_life >= boss_can) {

                            boss1s[y].setLife(false);
                            // Resetting the kill count sends stage_1_update back to its
                            // 150-or-less rule, so boss1count becomes 0 and the dead boss is no
                            // longer hit-tested or drawn; call_boss1 still moves boss1s[0] toward
                            // the level-up check.
                            oldurme_sayisi = 0;
                        }
                        // The explosion is placed on the boss itself, not on the electro sprite.
                        boom.setX(boss1s[y].getX());
                        boom.setY(boss1s[y].getY());

                    }
                }
            }
        }

    }

    /**
     * Renders one frame only while the surface is valid, skipping frames otherwise. Drawing order
     * sets the layers: background, stars, player and helpers, explosion, enemies, power-ups,
     * bullets, overlays, joystick, then the HUD on top.
     */
    private void draw() {
        if (surfaceHolder.getSurface().isValid()) {
            //---------//-----------//------------
            canvas = surfaceHolder.lockCanvas();
            //----------//-----------//-----------
            canvas.drawColor(Color.BLACK);
            //-----------//-----------//-------
            paint.setColor(Color.WHITE);
            // Colors are set again each frame, as paint's stroke width and text size are changed
            // during drawing.
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            //----------------//--------------//--------------

            //----------YILDIZLARIN ÇİZİMİ--------------
            for (Star s : stars) {
                // drawPoint draws a square as wide as the stroke, so each star's width sets its
                // size.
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
            //----------//----------//----------
            canvas.drawBitmap(player.getBitmap(),player.getX(), player.getY(), paint);
            // The upper helper is drawn 40 px above the player's top, the lower one at the row
            // set in update(), where its bullets start.
            canvas.drawBitmap(yardimci_1.getBitmap(),player.getX(), player.getY() - 40, paint);
            canvas.drawBitmap(yardimci_2.getBitmap(),player.getX(), yardimci_2.getY(), paint);

            canvas.drawBitmap(boom.getBitmap(),boom.getX(), boom.getY(), paint);

            //--------------------------------------------------
            //-----------//-------DÜŞMANLAR--------//-----------
            //-------------------------//-----------------------
            for (int y = 0; y < enemyCount; y++) {
                // Only the active entries are drawn; inactive ones keep their state but stay
                // invisible.
                canvas.drawBitmap(enemies[y].getBitmap(), enemies[y].getX() ,enemies[y].getY(), paint);
            }
            for (int y = 0; y < littleenemycount; y++){
                canvas.drawBitmap(littleEnemies[y].getBitmap(),littleEnemies[y].getX() ,littleEnemies[y].getY(), paint);
            }

            for (int y = 0; y < boss1childcount; y++) {
                canvas.drawBitmap(boss1_childs[y].getBitmap(), boss1_childs[y].getX() ,boss1_childs[y].getY(), paint);
            }

            for (int i = 0; i < boss1count;i++) {
                canvas.drawBitmap(boss1s[i].getBitmap(),boss1s[i].getX(),boss1s[i].getY(),paint);
            }
            //-------//-------//--------------------
            for (int i = 0; i < ekstra_silah_count; i++){
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(),ekstra_silahlar[i].getX(),ekstra_silahlar[i].getY(),paint);
            }

            //-------------//-------------//-----------//------------
            //------------MERMİLERİN GÜNCELLENMESİ(ÇİZİMİ)-----------------
            for (int i = 0; i < 1; i++) {
                // Index 0 is fixed, so the bullets are drawn even when bulletCount is 0 after game
                // over.
                canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                canvas.drawBitmap(bullets2[i].getBitmap(),bullets2[i].getX(),bullets2[i].getY(),paint);
                canvas.drawBitmap(bullets3[i].getBitmap(),bullets3[i].getX(),bullets3[i].getY(),paint);

            }
            //------------//------------//------------//------------//

            //--------------OYUN BİTTİ-----------------

            for (int i = 0; i < 1; i++){
                // Overlays are always drawn; being off screen, at x -1200 or -400, is what hides
                // them.
                canvas.drawBitmap(game_over_texts[i].getBitmap(),game_over_texts[i].getX(),game_over_texts[i].getY(),paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(),play_buttons[i].getX(),play_buttons[i].getY(),paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(),cik_buttons[i].getX(),cik_buttons[i].getY(),paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(),stage_texts[i].getX(),stage_texts[i].getY(),paint);
                canvas.drawBitmap(elektros[i].getBitmap(),elektros[i].getX(),elektros[i].getY(),paint);
            }
            //--------------------------------------------
            //-----------------------JOYSTİCK ÇİZİMİ----------------
            joystick.draw(canvas);
            //-----------------//----------------//--------------
            //----------------YAZI AYARLARI---------------------//
            paint.setTextSize(ekran_yuksekligi / 20);
            //-----------------//-----------------//--------------
            canvas.drawBitmap(elektro_button.getBitmap(),elektro_button.getX(),elektro_button.getY(),paint);
            // Text size is a twentieth of the height, 54 px on a 1080 px screen; the life count is
            // drawn 200 px above the bottom.
            canvas.drawText("Life :"+ player_can,30,ekran_yuksekligi- 200 ,paint);
            // The stock count sits at the electro button's bottom-right corner.
            canvas.drawText("X " + elektrocount,elektro_button.getX() +elektro_button.getBitmap().getWidth(),
                    elektro_button.getY()+elektro_button.getBitmap().getHeight() ,paint);


            //----------CANVAS UNLOCK------------//
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    //---------------ARKA PLAN FPS KONTROLÜ--------------------
    private void control() {
        // A fixed 17 ms sleep, on top of the frame's own work, so frames come slightly below 60
        // per second at best.
        try {
            Thread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    //-----------//-----------//-----------//-----------//

    public void pause() {
        // Stopping the flag first lets the loop end after its current frame; join then waits for
        // it, and an interrupt is ignored.
        playing = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {
        }
    }


    public void resume() {
        // A stopped Thread cannot be restarted, so each resume starts a new one.
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Runs on the UI thread while the game loop reads the same fields on its own thread.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The electro button works only while the player is alive and has stock. Using it
                // stores one less in preferences, while the on-screen count shows
                // elektrocount.
                if (elektrocount > 0 && player_can > 0) {

                    // Bounds are strict, so a touch exactly on the button's edge does not count.
                    if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()
                            && event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY()+elektro_button.getBitmap().getHeight() ) {
                        elektros[0].seteletro_aktif(true);
                        SharedPreferences shareden = this.getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shareden.edit();
                        editor.putInt("elektro", elektrocount - 1);
                        // commit writes synchronously before the handler returns.
                        editor.commit();

                    }
                }

                // The button is only tappable while drawn on screen; update moves it off screen
                // once a reward is claimed.
                if (event.getX() > play_buttons[0].getX() && event.getX() < play_buttons[0].getX() + play_buttons[0].getBitmap().getWidth()
                            && event.getY() > play_buttons[0].getY() && event.getY() < play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight() ) {

                        // The flag is set only when a loaded ad is shown. With no ad loaded the
                        // button stays for another try.
                        if (mRewardedVideoAd.isLoaded()) {
                            odul_alindi_mi = true;
                            mRewardedVideoAd.show();
                        }

                }
                // Exit works whenever the touch lands on the exit button's current position.
                if (event.getX() > cik_buttons[0].getX() && event.getX() < cik_buttons[0].getX() + cik_buttons[0].getBitmap().getWidth()
                        && event.getY() > cik_buttons[0].getY() && event.getY() < cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight() ) {
                    ((Activity) this.getContext()).finish();
                }

            // ACTION_DOWN has no break, so after its button checks it falls into this branch and
            // the first finger can also grab the joystick.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (joystick.getIsPressed()) {
                    //When the joystick was pressed before this event -> cast spell
                    numberOfSpellsToCast++;
                } else if (joystick.isPressed(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()))) {
                    //joystick is pressed in this event -> setIsPressed(true) and store pointer id
                    joystickPointerId = event.getPointerId(event.getActionIndex());
                    joystick.setIsPressed(true);
                } else {
                    //joystick wasn't pressed before and isn't pressed in this event -> cast spell
                    numberOfSpellsToCast++;
                }
                // Returning true keeps this view receiving the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored after game over, so a held joystick stops steering. The stick
                // follows the pointer that grabbed it.
                if (joystick.getIsPressed() && player_can > 0 && event.findPointerIndex(joystickPointerId) >= 0) {
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));

                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Only the grabbing pointer releases the joystick; other fingers lifting leave it
                // pressed.
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    //joystick is pressed and this event was triggered by the joystickpointer -> setIsPressed(false) and resetActuator()
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    // Releasing the stick caps the player's speed back to 1, which also slows the
                    // star scroll.
                    if (player.getSpeed() > 1){
                        player.setSpeed(1);
                    }
                }
                return true;
        }

        // Other actions, such as a cancel, go to the default SurfaceView handling.
        return super.onTouchEvent(event);
    }

    /**
     * Moves each active enemy by the player's speed and tests it against the player. Contact costs
     * one life from both counters and sends the enemy to x -250, so one enemy costs at most one
     * life per contact.
     */
    private void call_enemy(){
        for (int i = 0; i<enemyCount;i++){
            enemies[i].update(player.getSpeed());
            //--------------CARPISMA KONTROLU--------------?
            if (Rect.intersects(player.getDetectCollision(), enemies[i].getDetectCollision())) {
                // player_can drives game over here; Player.player_life is kept in step with it.
                player_can--;
                Player.player_life--;
                boom.setX(enemies[i].getX());
                boom.setY(enemies[i].getY());
                enemies[i].setX(-250);


            }
        }

        //----------//----------//----------//----------//----------//
    }

    /**
     * Same rule as call_enemy for the small enemies.
     */
    private void call_little_enemy(){
        for (int i = 0; i < littleenemycount;i++){
            littleEnemies[i].update(player.getSpeed());
            //--------------CARPISMA KONTROLU--------------?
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
     * Same rule as call_enemy for the boss children.
     */
    private void call_boss1_child(){
        for (int i = 0; i < boss1childcount;i++){
            boss1_childs[i].update(player.getSpeed());
            //--------------CARPISMA KONTROLU--------------?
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
     * boss1s[0] is updated every frame, whatever boss1count is, so it keeps moving before it is
     * flagged in and after it dies; that movement is what lets the dead boss reach the level-up
     * check.
     */
    private void call_boss1(int boss){
        boss1s[0].update(boss);
        for (int i = 0; i < boss1count; i++){

            //--------------CARPISMA KONTROLU--------------?
            if (boss1s[i].getLife() && Rect.intersects(player.getDetectCollision(), boss1s[i].getDetectCollision())) {
                // Contact with the living boss takes a life but leaves the boss where it is. An
                // overlap costs one life per frame until it ends.
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());


            }
        }

    }


    /**
     * A pickup moves the power-up to x -500, counts it and sets all three bullets to speed 5. Only
     * bullet index 0 is changed, which matches bulletCount 1.
     */
    private void ekstra_silah(){
        for (int t = 0; t<ekstra_silah_count;t++){
            ekstra_silahlar[t].update();
            if(Rect.intersects(player.getDetectCollision(),ekstra_silahlar[t].getDetectCollision())){
                ekstra_silahlar[t].setX(-500);
                alinan_ekstra_silah_sayisi++;
                bullets[0].setSpeed(5);
                bullets2[0].setSpeed(5);
                bullets3[0].setSpeed(5);
            }
        }

    }

    /**
     * Only raises the stored stage to 2: a stored 0 or 1 becomes 2, a stored 3 stays 3.
     */
    private void save_stage(){
        SharedPreferences sharedPref = this.getContext().getSharedPreferences("stage", Context.MODE_PRIVATE);
        int kacinci_stage = sharedPref.getInt("stage",0);
        if (kacinci_stage < 2) {
            SharedPreferences shareden = this.getContext().getSharedPreferences("stage", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shareden.edit();
            editor.putInt("stage", 2);
            editor.commit();
        }
    }

    /**
     * The ad callbacks other than onRewarded do nothing here; in this class a new ad is only
     * requested from the constructor.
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
        // Only a reward amount of 1 restores two lives; on the next frame stage_1_update sees
        // lives above 0, hides the game-over text and sets bulletCount back to 1.
        if (rewardItem.getAmount() == 1) {
            Player.player_life = 2;
            player_can = 2;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load leaves no ad ready, so tapping the play button afterwards has no effect.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
