package com.prisabex.space;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * ilk açılan activity bu ana menü söz konusu
 * ana menüde gridView ile bölümleri görsel şekilde modeldik görselin türü en son geçilen bölüm tespit edilerek belirlendi
 * en son enerji miktarını kaydetmek için Shared preferences kullanıldı
 * kullanılan enerji sayısı 0 ise bir video izletilerek enerji verildi
 * burada video reklam entegrasyonu google ad mob üzerinden yapıldı
 *
 * oyunun başında bir bekleme mesajı var onun için bir progressdialog kullanıldı
 *
 *
 * */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    GridView grid;
    ImageView img_elektro;  //elektro resmimiz enerji biterse veya az ise göstereceğimiz resim
    int width, height, elektro_sayi;  // ekran boyutları ve kayıtlı enerji miktarı
    public static int odul_stage;
    private final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";  //Ödüllü reklam uniqe id
    public RewardedVideoAd mRewardedVideoAd;
    private final String APP_ID = "ca-app-pub-0000000000000000~0000000000";  //uygulama reklam id
    int stage_num = 0;   //Kaçnıcı stage oldugumuzu belirlemek için oluşturulan degisken
    TextView elektro_sayisi;  //Ekrana eklediğimiz sayı resmimiz yanındaki elektro miktarını gostermik text


    int [] imageId;   // grid imajını tutan dizi
    ProgressDialog mProgressDialog;  // bekleme penceresi
    CountDownTimer ct;  // bekleme penceresini 5 saniye sonra kapatan sayaç

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /**
         * Ekran boyutlarını aldık
         * */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        /**
         *Main activity yataften başlamalı
         *
         * */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        /**
         * İmageview kontrollerini oluşturduk
         * */
        img_elektro=findViewById(R.id.img_elektro);
        elektro_sayisi=findViewById(R.id.txt_elektro_sayisi);

        /**
         * Kayıtlı elektromuzun miktarı için Shared Preferences okuduk
         * */
        SharedPreferences prefs = getSharedPreferences("elektro", MODE_PRIVATE);
        elektro_sayi = prefs.getInt("elektro", 0); //0 is the default value.

        elektro_sayisi.setText("x"+elektro_sayi);

        /**
         * Reklam entegrasyonu kuruluyor
         * */
        MobileAds.initialize(this,APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        /**
         *En son kaçıncı stage ulaştığımızı tespit ediyoruz
         * Ekrana görsellerimizi gridView 'e oturtuyoruz
         * Bir progresDialog ile kullanıcıya bekleme ekranı gösteriliyor
         * */
        stage_goster();   // en son gectigimiz levele göre resimliri yerlestirir
        mProgressDialog=new ProgressDialog(this, R.style.MyTheme);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setIndeterminate(false);

        /**
         * Burada  custom title yaparak yazı ortalanmış oldu
         * */
        final TextView textView = new TextView (this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("Waiting for game.....");
        mProgressDialog.setCustomTitle(textView);

        /**
         * Progress dialog oluşturulduktan sonra göstermemiz ve ekran sınırına kadar geniş göstermemiz için bu iki kod satırını kullandık
         * Bundan sonraki satırla 5 saniye lük bir bekleme süresinden sonra progress dialog sayfası kapatıyoruz
         * */
        mProgressDialog.show();
        mProgressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ct=  new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                mProgressDialog.dismiss();
            }
        }.start();


        /***
         * Enerji miktarımız bittiğinde elektro sembolümüze basınca karşımıza bir reklam çıkacak
         * ve bu reklamı izlediğimizde 1 enerji kazanacağız
         * */
        img_elektro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(elektro_sayi<1 && mRewardedVideoAd.isLoaded()==true) // eger enerjimiz bittiyse ve reklam yüklendiyse bir ödüllü reklam başlatıyoruz
                {
                    mRewardedVideoAd.show();
                }
            }
        });
    }

    /***
     * onResume ile oyuna başladığımizda önceden kaydettiğimiz değişkenlerin güncellenmesini sağlıyoruz
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRewardedVideoAd.setRewardedVideoAdListener(this);  // bir bölüm oynandıysa reklamın dinleyicisi o bölümde kalmıştı
        loadRewardedVideoAd();
        SharedPreferences prefs = getSharedPreferences("elektro", MODE_PRIVATE);
        elektro_sayi = prefs.getInt("elektro", 0); //0 is the default value.
        elektro_sayisi.setText("x"+elektro_sayi);
        stage_goster();          // en son geçilen stage miktarına göre girdileri günceller

    }

    /***
     * Menü 5 saniye dolmadan kapanırsa sayaç durdurulur ve bekleme penceresi kapatılır,
     * reklam da bu activity'yi dinleyici olarak tutmaz
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ct.cancel();
        mProgressDialog.dismiss();
        mRewardedVideoAd.destroy(this);
    }

    public void stage_goster()
    {
        /**
         * En son ulaşılan stage'i Shared Preferences'tan okuyoruz
         * */
        SharedPreferences prefs1 = getSharedPreferences("stage", MODE_PRIVATE);
        stage_num = prefs1.getInt("stage", 0); //0 is the default value.

        imageId=new int[9];
        for (int i=0;i<9;i++)  //stage resimlerini belirliyoruz
        {
            imageId[i]=R.drawable.universe1;
            if(i<=stage_num && i==0)
                imageId[i]=R.drawable.universe1;
            else if(i==0)
                imageId[i]=R.drawable.puniverse1;

            if(i<=stage_num && i==1)
                imageId[i]=R.drawable.universe2;
            else if(i==1)
                imageId[i]=R.drawable.puniverse2;


            if(i<=stage_num && i==2)
                imageId[i]=R.drawable.universe3;
            else if(i==2)
                imageId[i]=R.drawable.puniverse3;

            if(i<=stage_num && i==3)
                imageId[i]=R.drawable.universe4;
            else if(i==3)
                imageId[i]=R.drawable.puniverse4;

            if(i<=stage_num && i==4)
                imageId[i]=R.drawable.universe5;
            else if(i==4)
                imageId[i]=R.drawable.puniverse5;

            if(i<=stage_num && i==5)
                imageId[i]=R.drawable.universe6;
            else if(i==5)
                imageId[i]=R.drawable.puniverse6;

            if(i<=stage_num && i==6)
                imageId[i]=R.drawable.universe7;
            else if(i==6)
                imageId[i]=R.drawable.puniverse7;


            if(i<=stage_num && i==7)
                imageId[i]=R.drawable.universe8;
            else if(i==7)
                imageId[i]=R.drawable.puniverse8;

            if(i<=stage_num && i==8)
                imageId[i]=R.drawable.universe9;
            else if(i==8)
                imageId[i]=R.drawable.puniverse9;

        }

        CustomGrid adapter = new CustomGrid(MainActivity.this,imageId);
        grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);

        /**
         * Grid boyutlarımızı ayarlıyoruz
         * */
        grid.setColumnWidth(width/3-20);
        grid.setNumColumns(3);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                if(position==0 && stage_num>=position) // eger stage miz seçilen stage den büyük veya eşit ise bu level'ı oynayabilir yoksa event onclick kodu pasif olur
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity.class)));
                else if(position==1 && stage_num>=position)// eger stage miz seçilen stage den büyük veya eşit ise bu level'ı oynayabilir yoksa event onclick kodu pasif olur
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity2.class)));
                else if(position==2 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity3.class)));
                else if(position==3 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity4.class)));
                else if(position==4 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity5.class)));
                else if(position==5 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity6.class)));
                else if(position==6 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity7.class)));
                else if(position==7 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity8.class)));
                else if(position==8 && stage_num>=position)
                    MainActivity.this.startActivity((new Intent(MainActivity.this,GameActivity9.class)));
            }
        });
    }


    /**
     * Ödüllü reklamları kullanmak (reklam entegrasyonu) için entegre etmemiz gereken değişkenler
     * */
    private void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }

    /***
     * Reklam izlendiğinde ödülü kaydetmek için kodlar burada belirleniyor
     * onRewarded fonksiyonu oyuncuya verdiğimiz ödülü tutuyor
     * burada da enerjiyi 1 olarak kaydediyoruz
     * Enerji miktarı için sharedPreferences kullanıyoruz elektro diye bir adımız var
     * */

    @Override
    public void onRewardedVideoAdLoaded() {
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoAdOpened() {  loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoStarted() {
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }
    @Override
    public void onRewarded(RewardItem reward) {
        Log.d("re","revard : "+reward.getAmount());
        if(reward.getAmount()==1)
        {
            SharedPreferences sharedPref = getSharedPreferences("elektro", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("elektro", 1);
            editor.commit();
            elektro_sayi=1;
            elektro_sayisi.setText("x"+1);
        }
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedVideoAd();
    }
    @Override
    public void onRewardedVideoCompleted() {
        loadRewardedVideoAd();
    }



}
