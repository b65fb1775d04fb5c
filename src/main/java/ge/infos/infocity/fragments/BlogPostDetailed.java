package ge.infos.infocity.fragments;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;

/**
 * Shows one blog post, its HTML description rendered as styled text with working links.
 */
public class BlogPostDetailed extends BaseFragment {
    private String description;

    public BlogPostDetailed() {
        layoutId = R.layout.fragment_blog_post_detailed;
    }

    /**
     * The description is the post's HTML as the server sent it.
     */
    public static BlogPostDetailed newInstance(MainActivity activity, String description) {
        BlogPostDetailed blogPostDetailed = new BlogPostDetailed();
        blogPostDetailed.setmActivity(activity);
        blogPostDetailed.description = description;
        return blogPostDetailed;
    }

    @Override
    protected void startFragment(View v) {
        TextView text = (TextView) v.findViewById(R.id.blog_post_text);
        // A missing description shows as empty text instead of being passed on as null.
        text.setText(Html.fromHtml(description == null ? "" : description));
        // Without LinkMovementMethod the rendered links still show but do nothing when tapped.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
