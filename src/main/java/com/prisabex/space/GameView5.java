/*
 * Runs the fifth stage of a side-scrolling shooter on a SurfaceView. A thread started by resume()
 * repeats update, draw and a 17 ms sleep until pause() clears playing. Each update moves the
 * player, the two helpers, the starfield and the shots, then resolves shot-versus-enemy and
 * enemy-versus-player hits. stage_1_update uses the kill count in oldurme_sayisi to choose how
 * many slots of each enemy array are active. Touch events arrive on the UI thread and drive the
 * joystick, the electro button and the game-over buttons, sharing plain fields with the game
 * thread. Lives are kept in both player_can and Player.player_life, a rewarded video can refill
 * them, and beating the boss saves progress and closes the activity.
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
import com.prisabex.space.stage5.Boss5;
import com.prisabex.space.stage5.Boss5_child;
import com.prisabex.space.stage5.Enemy5;
import com.prisabex.space.stage5.Little_Enemy5;

import java.util.ArrayList;

/**
 * Implements Runnable so the view is the body of its own game thread, and RewardedVideoAdListener
 * so it receives the ad callbacks it registers for in the constructor.
 */
public class GameView5 extends SurfaceView implements Runnable, RewardedVideoAdListener {
    /**
     * Written by pause and resume on the caller's thread and read by run on the game thread. Being
     * volatile, the cleared value is seen by the loop, so it ends and the join in pause can
     * return.
     */
    volatile boolean playing;

    private Thread gameThread = null;
    private Player player;
    private Helper1 yardimci_1;
    private Helper2 yardimci_2;
    /**
     * Static, so every GameView5 shares it and each constructor resets it to 2. Every collision
     * lowers it together with Player.player_life, and at zero or below stage_1_update switches to
     * game over.
     */
    public static int player_can;
    private boolean elektro_aktif = false;

    private Joystick joystick;
    /**
     * Holds the id of the pointer that grabbed the joystick. MOVE and UP events are matched
     * against it, so a second finger elsewhere neither steers nor releases the stick. It starts at
     * 0, the id given to the first finger down.
     */
    private int joystickPointerId = 0;
    private int numberOfSpellsToCast = 0;
    private ArrayList<Star> stars = new ArrayList<>();
    private ArrayList<Star2> stars2 = new ArrayList<>();
    private ArrayList<Star3> stars3 = new ArrayList<>();
    private Paint paint , paint2, paint3;
    private Canvas canvas;
    private SurfaceHolder surfaceHolder;

    private int ekran_genisligi;
    private int ekran_yuksekligi;

    /**
     * Each shot array has bulletCount slots, which is 1 at construction. All three arrays are
     * indexed in step with the same i.
     */
    private bullet1[] bullets;
    private bullet2[] bullets2;
    private bullet3[] bullets3;
    private elektro[] elektros;
    private stage_text[] stage_texts;
    private game_over_text[] game_over_texts;
    private play_button[] play_buttons;
    private cik_button[] cik_buttons;

    /**
     * These arrays are allocated once at length 4. The count fields are later rewritten by
     * stage_1_update and only bound how many slots are updated, hit-tested and drawn.
     */
    private Enemy5[] enemies;
    private Little_Enemy5[] littleEnemies;
    private Boss5_child[] boss1_childs;
    private Boss5[] boss1s;
    /**
     * There is a single explosion marker. Every hit in a frame moves it, so when several hits land
     * in one frame only the last one is shown.
     */
    private Boom boom;
    private int ekstra_silah_count = 1;
    /**
     * Counts weapon pickups collected. At 1, the upper helper's shot tracks the main shot. Above
     * 1, the lower helper's shot does too, and further pickups only raise the count.
     */
    private int alinan_ekstra_silah_sayisi = 0;
    private int enemyCount = 4;
    private int littleenemycount = 4;
    /**
     * Kill counter. Each shot or beam hit on an enemy, child or missile-free target adds one, and
     * each shot hit on the boss adds one as well. stage_1_update reads it, and it returns to 0
     * only when the electro beam finishes the boss.
     */
    private int oldurme_sayisi = 0;
    private int boss1childcount = 4;
    private fuze[]fuze;
    private int fuzecount =4;
    /**
     * Set to 1 while the player has lives and to 0 after death, so the shot loops skip their
     * single slot. The arrays keep length 1.
     */
    private int bulletCount = 1;
    private int stage_count = 1;
    private int boss1count = 4;
    private Ekstra_silah[]ekstra_silahlar;
    /**
     * Passed to Boss5.update every frame. Nothing in this class changes it from 0.
     */
    private int kacinci_boss = 0;
    /**
     * Boss hit points. boss1_life counts the hits landed by all three shot streams and the beam
     * together, and the boss dies when that counter reaches this value.
     */
    private int boss_can = 450;
    private int boss1_life;
    private elektro_button elektro_button;
   /**
    * Electro charges, loaded from the "elektro" preference by the constructor. The count is shown
    * beside the button and bounds the beam loop.
    */
   public static int elektrocount = 0;
    /**
     * Becomes true when a rewarded ad is shown. update then hides the play button and centres the
     * exit button under the game-over text.
     */
    public static boolean odul_alindi_mi=false;
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
   /**
    * Static, so each new view replaces the shared instance and registers itself as that instance's
    * listener.
    */
   public static RewardedVideoAd mRewardedVideoAd;

    /**
     * screenX and screenY are the screen size in pixels. The player and helpers are built before
     * the shots because the starting positions of the shots read their coordinates and the
     * player's bitmap size.
     */
    public GameView5(Context context, int screenX, int screenY) {
        super(context);

        // Initialises the ads library first, then fetches the shared rewarded-video instance and
        // starts loading, so an ad may be ready by the time of game over.
        MobileAds.initialize(getContext(),APP_ID);
        // Get an instance of the RewardedVideoAd.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();



        ekran_genisligi = screenX;
        ekran_yuksekligi = screenY;

        // Both life counters start at 2 and the reward flag is cleared, so a new view always
        // begins with two lives and one retry offer.
        player_can = 2;
        odul_alindi_mi = false;
        Player.player_life = player_can;
        player = new Player(context, screenX, screenY);
        yardimci_1 = new Helper1(context, screenX, screenY);
        yardimci_2 = new Helper2(context, screenX, screenY);
        // All four joystick values come from the screen size. On a 1920x1080 screen they are
        // 1920-180=1740, 1080-360=720, 1080/7=154 and 1080/14=77, using integer division.
        joystick =
                new Joystick(screenX - screenY / 6, screenY - screenY / 3, screenY / 7, screenY / 14);
        surfaceHolder = getHolder();
        paint = new Paint();

        paint2 = new Paint();
        paint3 = new Paint();
        // Returns 0 when no charge count has been saved yet.
        SharedPreferences preferences = getContext().getSharedPreferences("elektro",
                Context.MODE_PRIVATE);
        elektrocount = preferences.getInt("elektro", 0);
        // Builds the starfield: 100 white, 10 red and 10 blue points, coloured by draw. The height
        // passed is screenY minus a fifth, so 864 on a 1080-pixel screen.
        int numberOfStars = 100;
        for (int i = 0; i < numberOfStars; i++) {
            Star s = new Star(screenX, screenY - screenY / 5);
            stars.add(s);
        }
        int numberOfStars2 = 10;
        for (int i = 0; i < numberOfStars2; i++) {
            Star2 s2 = new Star2(screenX, screenY - screenY / 5);
            stars2.add(s2);
        }

        int numberOfStars3 = 10;
        for (int i = 0; i < numberOfStars3; i++) {
            Star3 s3 = new Star3(screenX, screenY - screenY / 5);
            stars3.add(s3);
        }

        // The main shot starts at the player's right edge, halfway down the bitmap.
        bullets = new bullet1[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets[i] = new bullet1(context, player.getX() + player.getBitmap().getWidth(),
                    player.getY() + player.getBitmap().getHeight() / 2);
        }

        bullets2 = new bullet2[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i] = new bullet2(context, yardimci_1.getX(), yardimci_1.getY());
        }
        bullets3 = new bullet3[bulletCount];
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i] = new bullet3(context, yardimci_2.getX(), yardimci_2.getY());
        }


        elektros = new elektro[1];
        stage_texts = new stage_text[1];
        game_over_texts = new game_over_text[1];
        play_buttons = new play_button[1];
        cik_buttons = new cik_button[1];

        // Each overlay is built with -1200, the same value update and stage_1_update use to place
        // these items off the visible canvas.
        for (int i = 0; i < 1; i++) {
            game_over_texts[i] = new game_over_text(context, screenX, screenY, -1200);
            play_buttons[i] = new play_button(context, screenX, screenY, -1200);
            cik_buttons[i] = new cik_button(context, screenX, screenY, -1200);
            stage_texts[i] = new stage_text(context, screenX, screenY, -1200);
            // The beam starts at x -400, left of the screen.
            elektros[i] = new elektro(context, -400, 0);
        }


        // All four enemy arrays are filled to their full allocated length, because stage_1_update
        // may later raise each count up to 4.
        enemies = new Enemy5[enemyCount];
        littleEnemies = new Little_Enemy5[littleenemycount];
        boss1_childs = new Boss5_child[boss1childcount];
        boss1s = new Boss5[boss1count];

        ekstra_silahlar = new Ekstra_silah[ekstra_silah_count];
        fuze = new fuze[fuzecount];

        for (int i = 0; i < enemyCount; i++) {
            enemies[i] = new Enemy5(context, screenX, screenY);
        }
        for (int i = 0; i < littleenemycount; i++) {
            littleEnemies[i] = new Little_Enemy5(context, screenX, screenY);
        }
        for (int i = 0; i < boss1childcount; i++) {
            boss1_childs[i] = new Boss5_child(context, screenX, screenY);
        }
        for (int i = 0; i < fuzecount; i++) {
            fuze[i] = new fuze(context, screenX, screenY);
        }
        for (int i = 0; i < boss1count; i++) {
            boss1s[i] = new Boss5(context, screenX, screenY);
        }

        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i] = new Ekstra_silah(context, screenX, screenY);
        }

        // The electro button sits a quarter of the way across and four fifths of the way down; on
        // 1920x1080 that is (480, 864).
        elektro_button = new elektro_button(context, screenX / 4, screenY - screenY / 5);
        boom = new Boom(context);
    }

    /**
     * Starts a new request only when no ad is already loaded. In this class it is called only from
     * the constructor, so a shown ad is not replaced.
     */
    private void loadRewardedVideoAd()
    {
        if(!mRewardedVideoAd.isLoaded())
        {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,new AdRequest.Builder().build());
        }
    }

    /**
     * Each pass is one frame. With the 17 ms sleep in control, the loop runs at most about 58
     * frames a second (1000/17), and less when update and draw take time.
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
     * Order matters here. The player moves first so that the helpers, shots and collision checks
     * use this frame's position. The explosion marker is parked at (-250,-250) before any hit
     * test, so it shows only in frames where a hit moved it.
     */
    private void update() {

        player.update(joystick);

        // Helper 1 sits 40 px above the player's top. Helper 2 sits 40 px below the player's
        // bitmap bottom.
        yardimci_1.setX(player.getX());
        yardimci_1.setY(player.getY() - 40);
        yardimci_2.setX(player.getX());
        yardimci_2.setY(player.getY() + 40 + player.getBitmap().getHeight());
        joystick.update();
        boom.setX(-250);
        boom.setY(-250);
        for (Star s : stars) {
            s.update(player.getSpeed());
        }
        for (Star2 s2 : stars2) {
            s2.update(player.getSpeed());
        }
        for (Star3 s3 : stars3) {
            s3.update(player.getSpeed());
        }
        for (int i = 0; i < bulletCount; i++) {

            bullets[i].update();

            // The helper shots take their x from the main shot, shifted left by the player's
            // width, and their y from their helper. With no pickups they are left where they are.
            if (alinan_ekstra_silah_sayisi == 1) {
                bullets2[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
            }
            if (alinan_ekstra_silah_sayisi > 1) {
                bullets2[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets2[i].setY(yardimci_1.getY());
                bullets3[i].setX(bullets[i].getX() - player.getBitmap().getWidth());
                bullets3[i].setY(yardimci_2.getY());
            }
        }
        // These collision passes use the counts left by the previous frame's stage_1_update,
        // because stage_1_update runs after them.
        bullet_dusmanla_carpisma();
        bullet2_dusmanla_carpisma();
        bullet3_dusmanla_carpisma();

        if (elektros[0].getelektro_ektif()) {
            elektro_dusmanla_carpisma();
        }



        // stage_1_update must run before the call_ methods below, since they loop over the counts
        // it sets for this frame.
        stage_1_update();
        call_enemy();
        call_little_enemy();
        call_boss1_child();
        call_boss1(kacinci_boss);

        ekstra_silah();
        call_fuze();

        // ekstra_silah above already calls update on each pickup, so each pickup's update runs
        // twice per frame.
        for (int i = 0; i < ekstra_silah_count; i++) {
            ekstra_silahlar[i].update();
        }

        // The game-over buttons follow the game-over text. Before a reward, the play button sits
        // two of its widths right of the text's x and the exit button sits at the text's x. After
        // a reward, play moves to -1200 and exit shifts right by half its width.
        if (!odul_alindi_mi) {
            play_buttons[0].setX(game_over_texts[0].getX() + play_buttons[0].getBitmap().getWidth() * 2);
            cik_buttons[0].setX(game_over_texts[0].getX());
        } else {
            play_buttons[0].setX(-1200);
            cik_buttons[0].setX(game_over_texts[0].getX() + cik_buttons[0].getBitmap().getWidth() / 2);
        }


        // Both buttons sit directly below the game-over text bitmap.
        play_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());

        cik_buttons[0].setY(game_over_texts[0].getY() + game_over_texts[0].getBitmap().getHeight());

    }

    /**
     * Stage rules keyed to the kill count. The blocks run in order and each later one overwrites
     * the earlier, so only the last matching block counts: at 300 kills both the >200 and >250
     * blocks match, leaving 4 little enemies, 2 boss children and 2 missiles. Every kill count
     * matches a block, so a revived player gets enemies again. Every count must stay
     * at or below the array length allocated in the constructor (4 each), or the loops over them
     * go out of bounds.
     */
    private void stage_1_update() {
        if (oldurme_sayisi <= 200) {
            enemyCount = 4;
            littleenemycount = 1;
            boss1childcount = 1;
            boss1count = 0;
            fuzecount = 1;
        }

        if (oldurme_sayisi > 200) {
            enemyCount = 4;
            littleenemycount = 1;
            boss1childcount = 1;
            boss1count = 0;
            fuzecount = 2;
        }

        if (oldurme_sayisi > 250) {
            enemyCount = 4;
            littleenemycount = 4;
            boss1childcount = 2;
            boss1count = 0;
            fuzecount = 2;
        }

        if (oldurme_sayisi > 500) {
            enemyCount = 4;
            littleenemycount = 4;
            boss1childcount = 4;
            boss1count = 1;
            fuzecount = 2;
            boss1s[0].boss_ekrana_gir = true;
        }


        // Runs every frame once the boss is dead. It clears the regular waves, advances the stage
        // text and resets the boss counters; boss1count itself is not changed here.
        if (!boss1s[0].getLife()) {
            enemyCount = 0;
            littleenemycount = 0;
            boss1childcount = 0;

            stage_texts[0].update();
            boss_can = 450;
            boss1_life = 0;
            fuzecount = 0;
        }


        // This life check comes after the kill-count blocks, so at zero lives it overrides them.
        // The game-over text is advanced, and shooting and missiles stop.
        if (player_can <= 0) {
            enemyCount = 0;
            littleenemycount = 0;
            boss1childcount = 0;

            game_over_texts[0].update();

            bulletCount = 0;
            fuzecount = 0;
        } else if (player_can > 0) {
            // While the player is alive, the game-over text is held at -1200. A player below the
            // bottom edge is put back at half the screen height, so 540 on a 1080-pixel screen.
            game_over_texts[0].setX(-1200);

            if (player.getY() > ekran_yuksekligi) {
                player.setY(ekran_yuksekligi / 2);
            }
            bulletCount = 1;
        }


        // Only after the dead boss's y passes the screen height plus 300 is the stage saved and
        // the activity closed.
        if (!boss1s[0].getLife()) {
            if (boss1s[0].getY() > ekran_yuksekligi + 300) {
                save_stage();
                ((Activity) getContext()).finish();
            }
        }


    }

    /**
     * Hit tests for the main shot against every active enemy group. A shot more than one screen
     * width right of the player is returned to the gun. Each hit counts a kill, moves the
     * explosion onto the target, sends the target to x -250 and returns the shot.
     */
    private void bullet_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {

            if (bullets[i].getX() > player.getX() + ekran_genisligi) {
                bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
            }

            for (int ii = 0; ii < enemyCount; ii++) {

                if (Rect.intersects(bullets[i].getDetectCollision(), enemies[ii].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[ii].getX());
                    boom.setY(enemies[ii].getY());
                    enemies[ii].setX(-250);

                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int ii = 0; ii < littleenemycount; ii++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), littleEnemies[ii].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[ii].getX());
                    boom.setY(littleEnemies[ii].getY());
                    littleEnemies[ii].setX(-250);

                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            for (int ii = 0; ii < boss1childcount; ii++) {
                if (Rect.intersects(bullets[i].getDetectCollision(), boss1_childs[ii].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[ii].getX());
                    boom.setY(boss1_childs[ii].getY());
                    boss1_childs[ii].setX(-250);

                    bullets[i].setX(player.getX() + player.getBitmap().getWidth());
                    bullets[i].setY(player.getY() + player.getBitmap().getHeight() / 2);
                }
            }

            // Boss hits count only while the boss is alive. They add to both counters and move the
            // shot to the right screen edge instead of back to the gun. For example, with boss_can
            // 450, the hit that takes boss1_life from 449 to 450 kills the boss.
            for (int ii = 0; ii < boss1count; ii++) {
                if(boss1s[ii].getLife()) {
                    if (Rect.intersects(bullets[i].getDetectCollision(), boss1s[ii].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
                            boss1s[ii].setLife(false);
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
     * Mirrors the main-shot checks for helper 1's shot. This shot is updated here rather than in
     * update. After a hit or leaving range only its y is reset to the helper, because its x is set
     * in update once a pickup has been collected.
     */
    private void bullet2_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            bullets2[i].update();
            if (bullets2[i].getX() > yardimci_1.getX() + ekran_genisligi) {

                bullets2[i].setY(yardimci_1.getY());
            }
            for (int i2 = 0; i2 < enemyCount; i2++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), enemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int i2 = 0; i2 < littleenemycount; i2++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }
            for (int i2 = 0; i2 < boss1childcount; i2++) {
                if (Rect.intersects(bullets2[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                    bullets2[i].setY(yardimci_1.getY());
                }
            }

            for (int i2 = 0; i2 < boss1count; i2++) {
                if(boss1s[i2].getLife()) {
                    if (Rect.intersects(bullets2[i].getDetectCollision(), boss1s[i2].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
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

    /**
     * Mirrors the helper-1 checks for helper 2's shot. Its range is measured from the player's x.
     * A hit on a boss child resets both its x and its y to helper 2's position.
     */
    private void bullet3_dusmanla_carpisma() {
        for (int i = 0; i < bulletCount; i++) {
            bullets3[i].update();
            if (bullets3[i].getX() > player.getX() + ekran_genisligi) {

                bullets3[i].setY(yardimci_2.getY());
            }
            for (int i2 = 0; i2 < enemyCount; i2++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), enemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int i2 = 0; i2 < littleenemycount; i2++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                    bullets3[i].setY(yardimci_2.getY());
                }
            }
            for (int i2 = 0; i2 < boss1childcount; i2++) {
                if (Rect.intersects(bullets3[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                    bullets3[i].setX(yardimci_2.getX());
                    bullets3[i].setY(yardimci_2.getY());
                }
            }

            for (int i2 = 0; i2 < boss1count; i2++) {

                if(boss1s[i2].getLife()) {
                    if (Rect.intersects(bullets3[i].getDetectCollision(), boss1s[i2].getDetectCollision())) {
                        oldurme_sayisi++;
                        boss1_life++;
                        if (boss1_life == boss_can) {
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

    /**
     * Unlike the shots, the beam is not reset on a hit. It removes every active enemy it overlaps
     * in the frame.
     */
    private void elektro_dusmanla_carpisma() {
        // only as many electro shots as there are slots in elektros
        for (int i = 0; i < elektrocount && i < elektros.length; i++) {

            elektros[i].update();
            for (int i2 = 0; i2 < enemyCount; i2++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), enemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(enemies[i2].getX());
                    boom.setY(enemies[i2].getY());
                    enemies[i2].setX(-250);
                }
            }
            for (int i2 = 0; i2 < littleenemycount; i2++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), littleEnemies[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(littleEnemies[i2].getX());
                    boom.setY(littleEnemies[i2].getY());
                    littleEnemies[i2].setX(-250);
                }
            }
            for (int i2 = 0; i2 < boss1childcount; i2++) {
                if (Rect.intersects(elektros[i].getDetectCollision(), boss1_childs[i2].getDetectCollision())) {
                    oldurme_sayisi++;
                    boom.setX(boss1_childs[i2].getX());
                    boom.setY(boss1_childs[i2].getY());
                    boss1_childs[i2].setX(-250);
                }
            }

            // The beam adds one boss hit per frame of overlap, so the test uses >= in case
            // boss1_life has already passed boss_can. A beam kill resets oldurme_sayisi to 0.
            // stage_1_update then falls back to its first block, which sets boss1count to 0.
            for (int i2 = 0; i2 < boss1count; i2++) {
                if(boss1s[i2].getLife()) {
                    if (Rect.intersects(elektros[i].getDetectCollision(), boss1s[i2].getDetectCollision())) {
                        boss1_life++;
                        if (boss1_life >= boss_can) {
                            boss1s[i2].setLife(false);
                            oldurme_sayisi = 0;
                        }
                        boom.setX(boss1s[i2].getX());
                        boom.setY(boss1s[i2].getY());
                    }
                }
            }
        }
    }

    /**
     * Draws only while the surface is valid, between lockCanvas and unlockCanvasAndPost. Later
     * calls paint over earlier ones, so the order is: background, stars, ships, explosion,
     * enemies, overlays, then joystick and HUD on top.
     */
    private void draw() {
        if (surfaceHolder.getSurface().isValid()) {
            canvas = surfaceHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
            paint2.setColor(Color.RED);
            paint3.setColor(Color.BLUE);
            for (Star s : stars) {
                paint.setStrokeWidth(s.getStarWidth());
                canvas.drawPoint(s.getX(), s.getY(), paint);
            }
            for (Star2 s2 : stars2) {
                paint2.setStrokeWidth(s2.getStarWidth());
                canvas.drawPoint(s2.getX(), s2.getY(), paint2);
            }
            for (Star3 s3 : stars3) {
                paint3.setStrokeWidth(s3.getStarWidth());
                canvas.drawPoint(s3.getX(), s3.getY(), paint3);
            }
            canvas.drawBitmap(player.getBitmap(), player.getX(), player.getY(), paint);
            // Helper 1 is drawn at the player's position minus 40, the same offset update gives
            // it.
            canvas.drawBitmap(yardimci_1.getBitmap(), player.getX(), player.getY() - 40, paint);
            canvas.drawBitmap(yardimci_2.getBitmap(), player.getX(), yardimci_2.getY(), paint);
            canvas.drawBitmap(boom.getBitmap(), boom.getX(), boom.getY(), paint);
            for (int i = 0; i < enemyCount; i++) {
                canvas.drawBitmap(enemies[i].getBitmap(), enemies[i].getX(), enemies[i].getY(), paint);
            }
            for (int i = 0; i < littleenemycount; i++) {
                canvas.drawBitmap(littleEnemies[i].getBitmap(), littleEnemies[i].getX(), littleEnemies[i].getY(), paint);
            }
            for (int i = 0; i < boss1childcount; i++) {
                canvas.drawBitmap(boss1_childs[i].getBitmap(), boss1_childs[i].getX(), boss1_childs[i].getY(), paint);
            }
            for (int i = 0; i < fuzecount; i++) {
                canvas.drawBitmap(fuze[i].getBitmap(), fuze[i].getX(), fuze[i].getY(), paint);
            }
            for (int i = 0; i < boss1count; i++) {
                canvas.drawBitmap(boss1s[i].getBitmap(), boss1s[i].getX(), boss1s[i].getY(), paint);
            }
            for (int i = 0; i < ekstra_silah_count; i++) {
                canvas.drawBitmap(ekstra_silahlar[i].getBitmap(), ekstra_silahlar[i].getX(), ekstra_silahlar[i].getY(), paint);
            }
            // This loop draws slot 0 of every one-element array whatever bulletCount is, so the
            // three shots stay visible after death.
            for (int i = 0; i < 1; i++) {
                canvas.drawBitmap(bullets[i].getBitmap(), bullets[i].getX(), bullets[i].getY(), paint);
                canvas.drawBitmap(bullets2[i].getBitmap(), bullets2[i].getX(), bullets2[i].getY(), paint);
                canvas.drawBitmap(bullets3[i].getBitmap(), bullets3[i].getX(), bullets3[i].getY(), paint);
                canvas.drawBitmap(game_over_texts[i].getBitmap(), game_over_texts[i].getX(), game_over_texts[i].getY(), paint);
                canvas.drawBitmap(play_buttons[i].getBitmap(), play_buttons[i].getX(), play_buttons[i].getY(), paint);
                canvas.drawBitmap(cik_buttons[i].getBitmap(), cik_buttons[i].getX(), cik_buttons[i].getY(), paint);
                canvas.drawBitmap(stage_texts[i].getBitmap(), stage_texts[i].getX(), stage_texts[i].getY(), paint);
                canvas.drawBitmap(elektros[i].getBitmap(), elektros[i].getX(), elektros[i].getY(), paint);
            }

            joystick.draw(canvas);
            // Text size is a twentieth of the screen height, 54 px on a 1080-pixel screen. The
            // life text is drawn 200 px above the bottom edge.
            paint.setTextSize(ekran_yuksekligi / 20);
            canvas.drawBitmap(elektro_button.getBitmap(), elektro_button.getX(), elektro_button.getY(), paint);
            canvas.drawText("Life :" + player_can, 30, ekran_yuksekligi - 200, paint);
            canvas.drawText("X " + elektrocount, elektro_button.getX() + elektro_button.getBitmap().getWidth(), elektro_button.getY() + elektro_button.getBitmap().getHeight(), paint);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Paces the loop with a fixed 17 ms pause. If the sleep is interrupted, the stack trace is
     * printed and the loop carries on.
     */
    private void control() {
        try {
            Thread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag, then waits for the game thread to finish its current frame. resume must
     * have run first, since gameThread stays null until resume creates it.
     */
    public void pause() {
        playing = false;
        try {
            gameThread.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * A new Thread is created on every resume, because a Java Thread can be started only once.
     */
    public void resume() {
        playing = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    /**
     * Runs on the UI thread. ACTION_DOWN tests the electro, play and exit buttons, then breaks to
     * the joystick-grab code after the switch, as ACTION_POINTER_DOWN does. MOVE and UP return
     * early and never reach that code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (elektrocount > 0 && player_can > 0) {
                    // Strict comparisons, so a touch exactly on the button's edge does not count.
                    if (event.getX() > elektro_button.getX() && event.getX() < elektro_button.getX() + elektro_button.getBitmap().getWidth()) {
                        if (event.getY() > elektro_button.getY() && event.getY() < elektro_button.getY() + elektro_button.getBitmap().getHeight()) {
                            elektros[0].seteletro_aktif(true);
                            SharedPreferences.Editor editor = getContext().getSharedPreferences("elektro", Context.MODE_PRIVATE).edit();
                            // The stored count is written one lower. The in-memory elektrocount is
                            // lowered by elektro.update once the beam has left the screen.
                            editor.putInt("elektro", elektrocount - 1);
                            editor.commit();
                        }
                    }
                }
// Play-button hit test. Because the button is moved to -1200 once the reward flag is set, later
// taps miss it.
if(event.getX()>play_buttons[0].getX()&&event.getX()<play_buttons[0].getX()+play_buttons[0].getBitmap().getWidth())
{
    if(event.getY()>play_buttons[0].getY()&&event.getY()<play_buttons[0].getY()+play_buttons[0].getBitmap().getHeight())
    {
// The flag is set only when a loaded ad is shown, so the retry is offered once. After
// this, update() hides the play button and centers the exit button. Each new view starts with
// the flag false.
if(mRewardedVideoAd.isLoaded())
{
    odul_alindi_mi=true;
    mRewardedVideoAd.show();

}



    }
}
                // Exit-button hit test; a hit closes the hosting activity without saving stage
                // progress.
                if(event.getX()>cik_buttons[0].getX()&&event.getX()<cik_buttons[0].getX()+cik_buttons[0].getBitmap().getWidth())
                {
                    if(event.getY()>cik_buttons[0].getY()&&event.getY()<cik_buttons[0].getY()+cik_buttons[0].getBitmap().getHeight())
                    {
                        ((Activity) getContext()).finish();
                    }
                }



                break;
            // Breaks out to the grab check below, so a second finger that lands on the joystick
            // can take it.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The stick follows the pointer that grabbed it.
                if (joystick.getIsPressed() && player_can > 0 && event.findPointerIndex(joystickPointerId) >= 0) {
                    joystick.setActuator(event.getX(event.findPointerIndex(joystickPointerId)), event.getY(event.findPointerIndex(joystickPointerId)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Releases only when the lifted pointer is the one holding the stick. Any player
                // speed above 1 is then cut back to 1.
                if (joystickPointerId == event.getPointerId(event.getActionIndex())) {
                    joystick.setIsPressed(false);
                    joystick.resetActuator();
                    if (player.getSpeed() > 1) {
                        player.setSpeed(1);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
        // Reached only for ACTION_DOWN and ACTION_POINTER_DOWN. A new grab is recorded only while
        // the stick is free, so the first finger keeps it.
        if (joystick.getIsPressed()) {
            // Joystick was pressed before this event
            numberOfSpellsToCast++;
        } else if (joystick.isPressed(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()))) {
            // Joystick is pressed in this event
            joystickPointerId = event.getPointerId(event.getActionIndex());
            joystick.setIsPressed(true);
        } else {
            // Joystick was not previously, and is not pressed in this event
            numberOfSpellsToCast++;
        }
        return true;
    }

    /**
     * Each active enemy moves by the player's speed. Touching the player costs one life from both
     * counters and sends the enemy to x -250, so one contact costs only one life.
     */
    private void call_enemy() {
        for (int i = 0; i < enemyCount; i++) {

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
     * Same contact rule as call_enemy, for the small enemies.
     */
    private void call_little_enemy() {
        for (int i = 0; i < littleenemycount; i++) {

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
     * Same contact rule as call_enemy, for the boss children.
     */
    private void call_boss1_child() {
        for (int i = 0; i < boss1childcount; i++) {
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
     * Same contact rule as call_enemy, for the missiles. fuzecount is 1 or 2 while the player
     * lives and 0 after death or a boss kill.
     */
    private void call_fuze() {
        for (int i = 0; i < fuzecount; i++) {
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
     * Boss slot 0 is updated every frame, even while boss1count is 0. Only hit tests and drawing
     * wait until stage_1_update raises the count past 500 kills.
     */
    private void call_boss1(int kacinci_boss) {
        boss1s[0].update(kacinci_boss);
        for (int i = 0; i < boss1count; i++) {
            // The living boss is not moved away on contact, so each frame of overlap costs one more life.
            if (boss1s[i].getLife() && Rect.intersects(player.getDetectCollision(), boss1s[i].getDetectCollision())) {
                player_can--;
                Player.player_life--;
                boom.setX(boss1s[i].getX());
                boom.setY(boss1s[i].getY());
            }
        }

    }

    /**
     * Collecting a pickup moves it to x -500, adds one to the pickup count and sets all three shot
     * speeds to 5. Further pickups set the same speed again.
     */
    private void ekstra_silah() {
        for (int i = 0; i < ekstra_silah_count; i++) {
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
     * Only raises the saved stage. For example, a stored 3 becomes 5, while a stored 7 or a stored
     * 5 is left unchanged.
     */
    private void save_stage() {
        SharedPreferences preferences = getContext().getSharedPreferences("stage",
                Context.MODE_PRIVATE);
        int numberStage = preferences.getInt("stage", 0);
        if (numberStage < 5) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("stage", Context.MODE_PRIVATE).edit();
            editor.putInt("stage", 5);
            editor.commit();
        }
    }

    /**
     * The listener interface requires every callback. Only onRewarded acts; the rest are empty.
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

    /**
     * Only an amount of exactly 1 restores both life counters to 2. On the next frame
     * stage_1_update sees lives above zero, hides the game-over text and sets bulletCount back to
     * 1.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
if(rewardItem.getAmount()==1)
{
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
    public void onRewardedVideoCompleted() {

    }
}
