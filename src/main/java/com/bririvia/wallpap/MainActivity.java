/*
 * Builds the home screen from the config that the launcher has already stored in
 * AppTimeHandler.appStructureBase. The other-apps row is filled at once from that config. The
 * category grid waits for a second download, whose address also comes from the config. That reply
 * is parsed with Gson into the static categoryModel, so the object outlives the request, and only
 * then does the grid get an adapter. A failed request and an unusable reply both end in the same
 * short toast, and the grid stays empty.
 */
package com.bririvia.wallpap;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.adapter.CategoryAdapter;
import com.bririvia.wallpap.adapter.MoreappAdapter;
import com.bririvia.wallpap.model.CategoryModel;
import com.bririvia.wallpap.retrofit.ApiiInterface;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Home: the wallpaper categories from the wallpaper JSON and the config's other apps.
 */
public class MainActivity extends AppCompatActivity {

    public static CategoryModel categoryModel;

    RecyclerView categoryrecycler, moreapprecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        categoryrecycler = findViewById(R.id.categoryrecycler);
        // Two columns, so the categories fill the grid in rows of two.
        categoryrecycler.setLayoutManager(new GridLayoutManager(this, 2));
        moreapprecycler = findViewById(R.id.moreapprecycler);
        moreapprecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Reads the config with no null check, so this activity needs the launcher to have stored
        // the config first.
        moreapprecycler.setAdapter(new MoreappAdapter(this, AppTimeHandler.appStructureBase.getOtherapps()));
        getcategorydata();
    }

    private void getcategorydata() {
        // Retrofit rejects a base URL whose path does not end in a slash, so the config's domain
        // value must end in one. The main executor delivers both callbacks on the UI thread, which
        // the adapter and toast calls below need.
        ApiiInterface apiiInterface = new Retrofit.Builder()
                .baseUrl(AppTimeHandler.appStructureBase.getWallpaperlink_domain())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build().create(ApiiInterface.class);
        apiiInterface.getAppStructure(AppTimeHandler.appStructureBase.getWallpaper_link()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-success reply, and Gson throws on text that is not
                    // the expected JSON; either failure lands in the catch below.
                    categoryModel = new Gson().fromJson(response.body().string(), CategoryModel.class);
                    categoryrecycler.setAdapter(new CategoryAdapter(MainActivity.this, categoryModel.getCategory()));
                } catch (Exception e) {
                    // Sending parse errors to onFailure gives one toast for network and content
                    // failures alike; a 404 for the wallpaper file also ends here.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
