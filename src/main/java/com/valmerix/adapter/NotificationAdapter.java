/*
 * Binds a list of notification items to RecyclerView rows, turning each item's numeric type,
 * names, name field and content type into an HTML-styled sentence and loading its picture with
 * Picasso. onCreateViewHolder inflates one row layout and caches its child views on a
 * NotificationViewHolder. onBindViewHolder then reads the item at that position from the shared
 * list and fills those views. Rows whose name contains "App_updated" swap the normal layout for
 * the what's-new layout. Type 42 rows show plain text with no click listener, while every other
 * type gets a NotificationClickListener that carries the resolved content type.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.datamodels.NotificationItem;
import com.valmerix.util.CommonUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so the bind method receives a plain ViewHolder and must
 * cast it to NotificationViewHolder itself.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Held by reference as passed in, so changes the caller makes to the list show up on the next
     * count and bind; a null list yields zero items, so binding is never reached then.
     */
    public final ArrayList<NotificationItem> notifications;

    /**
     * The view fields start null and are filled by onCreateViewHolder right after construction, so
     * a holder built any other way cannot be bound.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameAndActionText;
        public TextView dateText;
        public LinearLayout notificationClickArea;
        public LinearLayout notificationLayout;
        public ConstraintLayout whatsNewLayout;
        public ImageView userImage, secondaryUserImage;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public final int getItemCount() {
        ArrayList<NotificationItem> arrayList = this.notifications;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) baseViewHolder;
        NotificationItem holder = notifications.get(position);
        // Both layouts are reset first because a recycled row may still show the what's-new layout
        // from an earlier item.
        viewHolder.whatsNewLayout.setVisibility(View.GONE);
        viewHolder.notificationLayout.setVisibility(View.VISIBLE);

        // A substring match, so any name containing the marker switches layouts; the text below is
        // still built and set on the now hidden notification layout.
        if (holder.getName()!=null && holder.getName().contains("App_updated")) {
            viewHolder.notificationLayout.setVisibility(View.GONE);
            viewHolder.whatsNewLayout.setVisibility(View.VISIBLE);
        }

        // The date is shown exactly as stored; an empty or null date hides the view so no stale
        // date from a recycled row remains visible.
        if (!TextUtils.isEmpty(holder.getDate())) {
            viewHolder.dateText.setText(holder.getDate());
            viewHolder.dateText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dateText.setVisibility(View.GONE);
        }
        String notificationText = "";
        // Type 42 shows the quoted name on one line and the raw names on the next, e.g. name Q and
        // names "A,B" give "Q" then A,B; the text is not parsed as HTML, line count is unlimited
        // and the click listener is removed.
        if(holder.getType() == 42){
            String text = "\"";
            text += (holder.getName() != null) ? holder.getName() : "";
            text += "\"\n" + holder.getNames();
            viewHolder.nameAndActionText.setText(text);
            viewHolder.nameAndActionText.setMaxLines(Integer.MAX_VALUE);
            viewHolder.notificationClickArea.setOnClickListener(null);
        }
        else {
            // Builds the bold actor prefix from the comma-separated names; with no names the
            // prefix stays empty and the action phrase below starts with a space.
            if (!TextUtils.isEmpty(holder.getNames())) {
                notificationText = holder.getNames();
                if (holder.getNames().contains(",")) {
                    String[] names = holder.getNames().split(",");
                    // Two names give "<b>A</b> & <b>B</b>". A value like "A," splits to one
                    // element because split drops trailing empties, so neither branch runs and the
                    // raw "A," stays unbolded.
                    if (names.length == 2) {
                        notificationText = "<b>" + CommonUtil.Companion.formatName(activity, names[0]) + "</b>" + " & " + "<b>" + CommonUtil.Companion.formatName(activity, names[1]) + "</b>";
                    } else if (names.length > 2) {
                        // With three names only one is left over, so the singular "1 other" is
                        // used; with A,B,C,D the result is "<b>A</b>, <b>B</b> & 2 others". Shown
                        // names pass through CommonUtil.formatName.
                        if (names.length - 2 == 1)
                            notificationText = "<b>" + CommonUtil.Companion.formatName(activity, names[0]) + "</b>" + ", " + "<b>" + CommonUtil.Companion.formatName(activity, names[1]) + "</b>" + " &  1 other";
                        else
                            notificationText = "<b>" + CommonUtil.Companion.formatName(activity, names[0]) + "</b>, " + "<b>" + CommonUtil.Companion.formatName(activity, names[1]) + "</b>" + " & " + (names.length - 2) + " others";
                    }
                } else {
                    // A single name is bolded as is, without going through formatName.
                    notificationText = "<b>" + notificationText + "</b>";
                }
            }
            // A missing content type defaults to "t", which the rating and upload cases treat as a
            // document; any value other than t, p, v or c adds no phrase in those cases.
            String contentType = "t";
            if (!TextUtils.isEmpty(holder.getContentType())) {
                contentType = holder.getContentType();
            }
            // Most cases append an action phrase after the prefix and then the quoted name, e.g.
            // names "A,B", type 4 and an empty name give "<b>A</b> & <b>B</b> started following
            // you". Types 2, 3, 5, 6, 8, 16, 17 and 76 add nothing and leave only the prefix.
            switch (holder.getType()) {
                case 1:
                    switch (contentType) {
                        case "t":
                        case "p":
                            notificationText += " rated this document";
                            break;
                        case "v":
                        case "c":
                            notificationText += " rated this video";
                            break;
                    }
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 4:
                    notificationText += " started following you";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 3:
                case 5:
                case 6:
                case 17:
                case 2:
                case 16:
                    break;
                case 7:
                case 11:
                case 9:
                    notificationText += " enrolled for this course";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 8:
                    break;
                case 10:
                    notificationText += " enrolled for this test";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 12:
                    notificationText += " attempted this test";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 13:
                    notificationText += " uploaded";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 15:
                    notificationText += " published new course";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 18:
                    notificationText += " asked a question";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 19:
                    notificationText += " raised a request for content";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 20:
                    notificationText += " answered your question";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 21:
                    notificationText += " replied to your answer";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 22:
                    notificationText += " upvoted your answer";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 23:
                    notificationText += " downvoted your answer";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                // Types 43, 44, 45 and 65 replace the actor prefix with a fixed bold heading and a
                // line break, so the names field is ignored for them.
                case 43:
                    notificationText = "<b>Trending Question</b><br>";

                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 44:
                    notificationText = "<b>Test yourself</b><br>";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 45:
                    notificationText = "<b>Recommended for you</b><br>";

                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 47:
                    notificationText += " replied on";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 49:
                    notificationText += " upvoted this answer";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 50:
                    notificationText += " asked this question";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                // Unlike the other cases, type 51 bolds the action itself and puts the name
                // unquoted on the following line.
                case 51:
                    notificationText += " <b>answered this question</b>";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += "<br>" + holder.getName();
                    }
                    break;
                case 53:
                    notificationText += " attempted this test";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                // Type 54 appends only the content-type phrase and never the name.
                case 54:
                    switch (contentType) {
                        case "t":
                        case "p":
                            notificationText += " uploaded this document";
                            break;
                        case "v":
                        case "c":
                            notificationText += " uploaded this video";
                            break;
                    }
                    break;
                case 55:
                    notificationText += " has challenged you in";
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText += " \"" + holder.getName() + "\"";
                    }
                    break;
                case 65:

                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText = "<b>Can you answer this question?</b><br>";
                        notificationText += " \"" + holder.getName() + "\"";
                    }else{
                        notificationText = "<b>Can you answer this question?</b><br>";
                    }
                    break;
                // Types 75 and 77 to 80 also discard the prefix and insert the name unquoted into
                // a fixed sentence, where it stands for a coupon code or an amount.
                case 75:
                    notificationText = "We considered your request and are sharing an exclusive coupon of INR 250 (" + holder.getName() + ") if you purchase by today or tomorrow. Hope this helps your case. - Team Learnova ";
                    break;
                case 76:
                    break;
                case 77:
                    notificationText = "INR " + holder.getName() + " Learnova Money received for completing 5 Tests! *Validity expires in 7 days";
                    break;
                case 78:
                    notificationText = "INR " + holder.getName() + " Learnova Money received for completing 10 Tests! *Validity expires in 7 days";
                    break;
                case 79:
                    notificationText = "INR " + holder.getName() + " Learnova Money received for viewing 10 Docs and Videos! *Validity expires in 7 days";
                    break;
                case 80:
                    notificationText = "INR " + holder.getName() + " Learnova Money received for viewing 20 Docs and Videos! *Validity expires in 7 days";
                    break;
                // Unlisted types use the name as a bold title with the message on the next line;
                // without a name the message is appended to whatever prefix was built.
                default:
                    if (!TextUtils.isEmpty(holder.getName())) {
                        notificationText = "<b>" + holder.getName() + "</b>";
                        if (!TextUtils.isEmpty(holder.getMessage())) {
                            notificationText += "<br>" + holder.getMessage();
                        }
                    } else {
                        notificationText += holder.getMessage();
                    }
            }

            // The text is parsed as HTML by CommonUtil.fromHtml, which is what turns the <b> and
            // <br> tags added above into bold styling and line breaks.
            viewHolder.nameAndActionText.setText(CommonUtil.Companion.fromHtml(notificationText));
            // Only these two welcome texts and type 42 rows may grow without limit; every other row is clamped to 4
            // lines, and the value is set on every bind because rows are recycled.
            if (!TextUtils.isEmpty(holder.getName()) && (holder.getName().contains("What is ValmeRix Infinity?") || holder.getName().contains("Welcome to ValmeRix!"))) {
                viewHolder.nameAndActionText.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewHolder.nameAndActionText.setMaxLines(4);
            }
            // The listener receives the same defaulted content type that chose the text, so the
            // click and the wording agree for items with no content type.
            NotificationClickListener listener = new NotificationClickListener(this, viewHolder, contentType);
            viewHolder.notificationClickArea.setOnClickListener(listener);
        }

        String imageUrl = holder.getImageUrl().replace("http:", "https:");
        // The secondary image is hidden and the primary one shown on every bind, undoing whatever
        // a recycled row had before.
        viewHolder.secondaryUserImage.setVisibility(View.GONE);
        viewHolder.userImage.setVisibility(View.VISIBLE);

            // A nonzero image type loads the URL without fit(), so the picture keeps its own size;
            // a blank or whitespace-only URL falls back to the fitted app icon.
            if(holder.getImageType()!=0) {
                if (!TextUtils.isEmpty(imageUrl.trim())) {
                    // Spaces are replaced with "+" before loading, e.g. "my pic.png" becomes
                    // "my+pic.png".
                    RequestCreator load = Picasso.get().load(imageUrl.replace(" ", "+"));
                    load.placeholder(R.drawable.ic_edure_icon_new);
                    load.into(viewHolder.userImage, null);
                } else {
                    RequestCreator load = Picasso.get().load(R.drawable.ic_edure_icon_new);
                    load.fit();
                    load.placeholder(R.drawable.ic_edure_icon_new);
                    load.into(viewHolder.userImage, null);
                }
            }else {
                if(!TextUtils.isEmpty(holder.getImageUrl())) {
                    // Local image addresses cannot be loaded, so the app icon is shown instead
                    if (holder.getImageUrl().startsWith("http://localhost")) {
                        RequestCreator load = Picasso.get().load(R.drawable.ic_edure_icon_new);
                        load.fit();
                        load.placeholder(R.drawable.ic_edure_icon_new);
                        load.into(viewHolder.userImage, null);
                    } else {
                        RequestCreator load = Picasso.get().load(imageUrl.replace(" ", "+"));
                        load.fit();
                        load.placeholder(R.drawable.ic_edure_icon_new);
                        load.into(viewHolder.userImage, null);
                    }
                }else{
                    // Cancelling first stops an earlier load for this recycled row from
                    // overwriting the icon when it completes.
                    Picasso.get().cancelRequest(viewHolder.userImage);
                    viewHolder.userImage.setImageResource(R.drawable.ic_edure_icon_new);
                }
            }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_notification, viewGroup, false);
        NotificationViewHolder mMessageHolder = new NotificationViewHolder(view);
        mMessageHolder.nameAndActionText = view.findViewById(R.id.tvNameAndAction);
        mMessageHolder.dateText = view.findViewById(R.id.tvDate);
        mMessageHolder.notificationClickArea = view.findViewById(R.id.llNotification);
        mMessageHolder.notificationLayout = view.findViewById(R.id.notification);
        mMessageHolder.whatsNewLayout = view.findViewById(R.id.clWhatsNew);

        mMessageHolder.userImage = view.findViewById(R.id.ivUserImage);
        mMessageHolder.secondaryUserImage = view.findViewById(R.id.ivUserImage1);
        return mMessageHolder;
    }
}
