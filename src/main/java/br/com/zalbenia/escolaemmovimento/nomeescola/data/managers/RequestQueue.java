/*
 * Wraps one Volley queue. Requests go in under a tag, optionally with their own timeout, and the
 * tag later cancels every request filed under it. The static instance lets callers share a single
 * queue.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.managers;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/**
 * Queue of the requests to the web service, each queued under a tag that cancels it.
 */
public class RequestQueue {

    /**
     * Created on the first getInstance call and kept for the process. The public constructor
     * builds separate queues that are not tracked here.
     */
    private static RequestQueue instance;

    private final com.android.volley.RequestQueue queue;

    public RequestQueue(Context context) {
        // The application context keeps the queue from holding on to an activity.
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two racing first calls cannot build two queues. Later calls ignore
     * their context.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueue(context);
        }
        return instance;
    }

    public void addRequest(Request<?> request, String tag) {
        request.setTag(tag);
        queue.add(request);
    }

    public void addRequestWithTimeout(Request<?> request, String tag, int timeoutMs) {
        // Only the timeout changes; the retry count and backoff stay at Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addRequest(request, tag);
    }

    public void cancelRequests(String tag) {
        // Cancels only the requests queued with this tag.
        queue.cancelAll(tag);
    }

}
