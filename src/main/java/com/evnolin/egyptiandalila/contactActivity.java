/*
 * Hosts SearchListFragment behind a runtime permission. onCreate inflates the layout and shows an
 * up arrow. It then either adds the fragment at once when the permission is already granted or
 * requests it. onRequestPermissionsResult adds the fragment only when the first result under the
 * same request code is a grant. After a denial the container stays empty.
 */
package com.evnolin.egyptiandalila;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityContactBinding;

public class contactActivity extends AppCompatActivity {

    ActivityContactBinding binding;
    /**
     * Links the request sent in onCreate to its answer in onRequestPermissionsResult.
     */
    final public int permissionRequestCode = 1;

    private boolean hasPermission(String permission){
        int grantState = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission);
        return grantState == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        // Removes the action bar shadow and enables the up arrow that onOptionsItemSelected
        // handles.
        getSupportActionBar().setElevation(0F);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(binding.getRoot());

        if(!hasPermission(StringResolver.resolve("", ""))){
            requestPermissions(new String[] {StringResolver.resolve("", "")}, permissionRequestCode);
        }
        else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_up)
                    .replace(R.id.fragment_container_view, SearchListFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow simply closes this activity rather than navigating to a declared
            // parent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is cancelled, counts as not granted.
        if(requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_up)
                    .replace(R.id.fragment_container_view, SearchListFragment.newInstance()).commit();
        }
    }
}
