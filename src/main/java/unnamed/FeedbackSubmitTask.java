package unnamed;

import android.widget.Toast;

import com.evmerix.taijiquan.ui.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP POST of the feedback form. It must run off the main thread.
 */
public final class FeedbackSubmitTask implements Runnable {
    final FeedbackActivity feedbackActivity;
    final String name;
    final String mail;
    final String body;

    public FeedbackSubmitTask(FeedbackActivity activity) {
        this.feedbackActivity = activity;
        // Form fields are read from the activity when the task is created, on the UI thread, so a
        // later tap can't change what this task sends.
        this.name = FeedbackActivity.getName(activity);
        this.mail = FeedbackActivity.getMail(activity);
        this.body = FeedbackActivity.getBody(activity);
    }

    @Override
    public final void run() {
        try {
            String url = "http://www.taiji-portal.example/42/wapapis/user/msgbook_action.php";
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            List<BasicNameValuePair> params = new ArrayList<>();
            BasicNameValuePair pair = new BasicNameValuePair("user", this.name);
            params.add(pair);
            // The key is spelled "eamil" as it stands. Renaming it changes the field the server
            // receives.
            pair = new BasicNameValuePair("eamil", this.mail);
            params.add(pair);
            pair = new BasicNameValuePair("msg", this.body);
            params.add(pair);
            // UTF-8 encoding keeps non-ASCII names and messages intact.
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse response = client.execute(post);
            // Only a 200 reply has its body read. The body is consumed but its content is not
            // used. Any other reply, like a failed request, is told to the user.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                EntityUtils.toString(entity);
            } else {
                showFailure();
            }
        } catch (Exception e) {
            showFailure();
        }
    }

    private void showFailure() {
        feedbackActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(feedbackActivity, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
