/*
 * Provides two static network helpers. isOnline reports whether any network known to the
 * connectivity service is connected. fetchText downloads a URL's body as a string and returns null
 * on a non-200 response or any exception, so callers must handle null.
 */
package com.evnolin.egyptiandalila;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class NetworkUtils {

    public static boolean isOnline(Activity activity){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(StringResolver.resolve("", ""));
        if (connectivityManager == null){
            return false;
        }
        else {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null){
                // Returns true at the first connected network; a null or empty array falls through
                // to false.
                for (int i=0; i<networkInfos.length; i++){
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED){
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static String fetchText(String fileUrl){
        String result = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            int responseCode = connection.getResponseCode();
            // Only HTTP 200 reads the body; any other code, such as 404 or a redirect status,
            // leaves result null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int value = 0;
                while ((value = inputStream.read()) != -1) {
                    outputStream.write(value);
                }
                // new String(byte[]) decodes with the platform default charset.
                result = new String(outputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // connection stays null when the URL fails to parse, hence the check before
            // disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
