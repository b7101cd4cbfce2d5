/*
 * Downloads the JSON config named by the config_url resource and parses it with Gson. It stores
 * the result in AppTimeHandler.appStructureBase, where the other screens read it. Only a parsed,
 * non-null config leads on to StartActivity. Any failure shows a toast and leaves the user on this
 * screen, with no retry.
 */
package com.bririvia.wallpap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bririvia.wallpap.Tools.AppTimeHandler;
import com.bririvia.wallpap.datamodel.AppStructureBase;
import com.bririvia.wallpap.retrofit.ApiiInterface;
import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher: fetches the remote config that steers every screen, keeps it and opens the start
 * screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getString(R.string.config_url);
        // The base is the root of the config URL. For a config at path /config.json, Retrofit gets
        // the same scheme, host and port with path /, which meets its trailing-slash rule whatever
        // the config's own path is.
        ApiiInterface apiiInterface = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build().create(ApiiInterface.class);
        apiiInterface.getAppStructure(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // requireNonNull turns a null parse result into an exception, so a null config
                    // is never stored before moving on.
                    AppTimeHandler.appStructureBase = Objects.requireNonNull(new Gson().fromJson(response.body().string(), AppStructureBase.class));
                    startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    // Finishing removes the launcher from the back stack.
                    finish();
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
