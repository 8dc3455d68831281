package unnamed;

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

    public FeedbackSubmitTask(FeedbackActivity activity) {
        this.feedbackActivity = activity;
    }

    @Override
    public final void run() {
        try {
            String url = "http://www.taiji-portal.example/42/wapapis/user/msgbook_action.php";
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            List<BasicNameValuePair> params = new ArrayList<>();
            // Form fields are read from the activity at send time, not when the task was created.
            BasicNameValuePair pair = new BasicNameValuePair("user", FeedbackActivity.getName(this.feedbackActivity));
            params.add(pair);
            // The key is spelled "eamil" as it stands. Renaming it changes the field the server
            // receives.
            pair = new BasicNameValuePair("eamil", FeedbackActivity.getMail(this.feedbackActivity));
            params.add(pair);
            pair = new BasicNameValuePair("msg", FeedbackActivity.getBody(this.feedbackActivity));
            params.add(pair);
            // UTF-8 encoding keeps non-ASCII names and messages intact.
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse response = client.execute(post);
            // Only a 200 reply has its body read. The body is consumed but its content is not
            // used.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                EntityUtils.toString(entity);
            }
        } catch (Exception e) {
            // submission failures are ignored
            ;
        }
    }
}
