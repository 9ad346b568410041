/*
 * Shows the repository's items in a vertical list with dividers and hands the tapped item's value
 * back to the host activity as its result. The header and a search view swap visibility. Tapping
 * the search button hides the header, then shows and wires the search view, and closing search
 * restores the header. Submitted queries go to the adapter's filter, while typing alone filters
 * nothing. The binding and repository are created in onCreateView, so every helper must run after
 * it.
 */
package com.evnolin.egyptiandalila;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import data.ItemRepository;
import databinding.FragmentListBinding;
import model.ListItem;

public class SearchListFragment extends Fragment implements View.OnClickListener {

        /**
         * Set in onCreateView; every view helper reads it.
         */
        private FragmentListBinding binding;
        private ItemRepository itemRepository;
        /**
         * Tracks whether the search view is shown, so hideSearch swaps the views back only once
         * per opening.
         */
        private boolean searchVisible = false;
        ItemAdapter adapter;

        private void hideSearch(){
            if (searchVisible){
                searchVisible = false;
                binding.headerView.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.INVISIBLE);
            }
        }

        private void setupRecyclerView(){
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL));

            adapter = new ItemAdapter(binding.recyclerView.getContext());

            // Items are read from the repository each time the view is created.
            adapter.setItems(itemRepository.getItems());

            binding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((view, item, position) -> returnSelectedItem(view, item, position));
        }

        private void returnSelectedItem(View view, ListItem item, int position){
            Intent intent = new Intent();
            // The item's value travels under a key from StringResolver. Result code 1001 marks a
            // selection, and finishing the activity delivers the intent.
            intent.putExtra(StringResolver.resolve("", ""), item.getValue());
            requireActivity().setResult(1001, intent);
            requireActivity().finish();
        }

        private boolean onSearchClosed(){
            hideSearch();
            // Returning true tells SearchView the close is handled, so its default
            // clear-and-collapse does not run.
            return true;
        }

        public static SearchListFragment newInstance(){
            return new SearchListFragment();
        }

        private void showSearch(){
            // Expands the view so it opens ready for typing rather than as an icon.
            binding.searchView.setIconified(false);
            binding.searchView.setQueryHint(StringResolver.resolve("", ""));
            binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering happens only on submit; for example, typing "ab" changes nothing
                    // until the query is submitted.
                    adapter.getFilter().filter(query);
                    return true;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves text changes to SearchView's default handling, so
                    // there is no live filtering.
                    return false;
                }
            });
            binding.searchView.setOnCloseListener(this::onSearchClosed);
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            itemRepository = new ItemRepository(requireContext().getApplicationContext());
            binding = FragmentListBinding.inflate(inflater, container,false);
            View view = binding.getRoot();
            setupRecyclerView();
            // The search view is registered too, but onClick acts only on the search button id.
            binding.searchView.setOnClickListener(this);
            binding.searchButton.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.search_button){
                searchVisible = true;
                binding.headerView.setVisibility(View.INVISIBLE);
                binding.searchView.setVisibility(View.VISIBLE);
                showSearch();
            }
        }
}
