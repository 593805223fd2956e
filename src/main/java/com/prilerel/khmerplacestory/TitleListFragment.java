package com.prilerel.khmerplacestory;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class TitleListFragment extends ListFragment {
    
    
    /**
     * Because this is static, getAdapter returns the adapter of the most recently created list
     * fragment, or null before one exists.
     */
    static CustomArrayAdapter mAdapter;

    
    public static CustomArrayAdapter getAdapter(){
        return mAdapter;
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("DataListFragment.onActivityCreated");

        // Create an empty adapter we will use to display the loaded data.
        mAdapter = new CustomArrayAdapter(getActivity());
        setListAdapter(mAdapter);

        // add all the names to the list
        ArrayList<String> titles = new ArrayList<String>();
        // Titles are copied in Data.data order, so a list position equals its story index.
        for(int i=0; i<Data.data.size(); i++){
        	titles.add(Data.data.get(i).getTitle());
        }
        
        mAdapter.setData(titles);
        mAdapter.notifyDataSetChanged();
    }


	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {		
		String TabOfFragmentB = ((MainActivity) getActivity()).getTabFragmentB();
		
		//get the fragment b using support fragment manager
		 ContentFragment fragmentB = (ContentFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TabOfFragmentB);
		 // This relies on ContentFragment having registered its tag in onCreateView.
		 fragmentB.updateArticleView(position); //update the content
		 fragmentB.updateTitle(position);
		 // Switches the pager to the content page at index 1.
		 MainActivity.pager.setCurrentItem(1);
	}
	
}
