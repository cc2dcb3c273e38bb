/*
 * Downloads a file from the URL passed as the first execute argument on a background thread and
 * saves it to app-private storage. doInBackground turns each outcome into a numeric code, and
 * onPostExecute passes that code to the AdController's audioAdRetrieved on the UI thread.
 */
package com.prirovia;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdAudioTask extends AsyncTask<String, Integer, Integer> {

    private AdController adController;
    private Context context;
    
    /**
     * Codes passed to audioAdRetrieved: 0 for a saved file, 2 for a malformed URL, 3 for any other
     * failure or unexpected status, and 4 for HTTP 404.
     */
    private final int resultOk = 0;
    private final int resultMalformedUrl = 2;
    private final int resultIoError = 3;
    private final int resultNotFound = 4;
    
    /**
     * The file name is fixed, so each successful download replaces the previously saved file.
     */
    private final String audioFileName = "audioads.mp3";

    public AdAudioTask(AdController adController, Context context) {
        super();
        this.adController = adController;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod(AdController.decode(""));
            urlConnection.setConnectTimeout(5000);
            urlConnection.connect();
            // Only a 200 response writes the file; 404 returns 4, and any other status, such as
            // 500, returns 3 without touching storage.
            switch (urlConnection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    InputStream in = urlConnection.getInputStream();
                    FileOutputStream audioFile = context.openFileOutput(audioFileName, Context.MODE_PRIVATE);
                    // The copy runs in 128-byte chunks and stops once read returns 0 or -1.
                    byte[] buffer = new byte[128];
                    int bytesRead = 0;
                    try {
                        while ((bytesRead = in.read(buffer)) > 0) {
                            audioFile.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // a failed close of the download stream does not fail the download
                        } finally {
                            // This runs even when the copy throws, so the output file is still
                            // flushed and closed, and the exception then reaches the outer catches
                            // as code 3.
                            audioFile.flush();
                            audioFile.close();
                        }
                    }
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    return resultNotFound;
                default:
                    return resultIoError;
            }
        } catch (MalformedURLException e) {
            return resultMalformedUrl;
        } catch (IOException e) {
            return resultIoError;
        } catch (Exception e) {
            return resultIoError;
        } finally {
            // Disconnect runs on every exit path, including the early returns.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return resultOk;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }
    
    @Override
    protected void onPreExecute() { }

    @Override
    protected void onPostExecute(Integer result) {
        // AsyncTask skips this after a cancel, so a cancelled download never reports a code and
        // onCancelled only logs.
        adController.audioAdRetrieved(result);
    }
    
    @Override
    protected void onCancelled() {
        AdLog.d("LBAdController", AdWakeLock.decode(""));
        super.onCancelled();
    }    
}
