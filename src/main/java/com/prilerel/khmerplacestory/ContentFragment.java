package com.prilerel.khmerplacestory;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ContentFragment extends Fragment {
	TextView article = null;
	TextView title = null;
	int mCurrentPosition = -1;
	static final String ARG_POSITION = "position";
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) 
    {
		// Registers this fragment's tag with the activity so the title list can find it through
		// findFragmentByTag.
		String myTag = this.getTag();
		((MainActivity)getActivity()).setTabFragmentB(myTag);
		
		// If activity recreated (such as from screen rotate), restore
        // the previous article selection set by onSaveInstanceState().
        if (savedInstanceState != null) {
            // mCurrentPosition stays -1 when nothing was saved, and onStart treats -1 as no
            // selection.
            mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
        }
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.article_view, container, false);
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Look up the content and title views and apply the font
        article = (TextView) getActivity().findViewById(R.id.article);
        // Both views are looked up in the activity's hierarchy rather than this fragment's view,
        // so they must already be attached by now.
        title = (TextView) getActivity().findViewById(R.id.textView1);
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "DroidSans.ttf");
        article.setTypeface(custom_font);
        title.setTypeface(custom_font);
        title.setTextColor(Color.BLUE);
    }
	
	@Override
    public void onStart() {
        super.onStart();
        // During startup, check if arguments are passed to the fragment.
        // onStart() is a good place to do this because the layout has already been
        // applied to the fragment at this point so we can safely call the method
        // below that sets the article text.
        Bundle args = getArguments();
        
        //at the beginning, update the article view with the first article in the list
        int restored = mCurrentPosition;
        updateArticleView(0);
        // The first story is always shown first, and this throws if Data.data is empty.
        updateTitle(0);
        mCurrentPosition = restored;
        if (args != null) {
            // Set article based on argument passed in
            updateArticleView(args.getInt(ARG_POSITION));
            // A position passed as an argument takes precedence over one restored from saved
            // state.
            updateTitle(args.getInt(ARG_POSITION));
        } else if (mCurrentPosition != -1) {
            // Set article based on saved instance state restored during onCreateView()
        	updateArticleView(mCurrentPosition);
        	updateTitle(mCurrentPosition);
        }
    }
	
	public void updateArticleView(int position){
		// position must be a valid index into Data.data. Callers pass the same index here and to
		// updateTitle so the title and content match.
		article.setText(Data.data.get(position).getContent());
		mCurrentPosition = position;
	}
	

	public void updateTitle(int position){
		title.setText(Data.data.get(position).getTitle());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the position lets a recreated fragment reopen the same story.
		outState.putInt(ARG_POSITION, mCurrentPosition);
	}
	
}
