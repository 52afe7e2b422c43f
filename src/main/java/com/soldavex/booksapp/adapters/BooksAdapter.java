/*
 * Binds each BookModel to an item_book row with six text fields. On a tap it passes the book and
 * the row's current position to the listener given at construction. The list is held as given, not
 * copied, so the caller must notify the adapter after changing it.
 */
package com.soldavex.booksapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.models.BookModel;

import devsbrain.tafsiribnkathir.R;

import java.util.List;

/**
 * Shows the books in the order of the list, and hands a tapped row to the listener.
 */
public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.ViewHolder> {

    private final List<BookModel> books;
    private final OnItemClickListener listener;

    public BooksAdapter(List<BookModel> books, OnItemClickListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookModel book = books.get(position);
        holder.name.setText(book.book_name);
        holder.arabicName.setText(book.book_arabic_name);
        holder.meaning.setText(book.book_meaning);
        holder.place.setText(book.book_place);
        holder.verseCount.setText(book.book_verse_count);
        holder.part.setText(book.book_part);
        // getAdapterPosition is read at click time, so the position stays right after inserts or
        // removals above the row. It can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(book, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BookModel bookModel, int position);
    }

    /**
     * Looks up the six text views once per row, so rebinding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name, arabicName, meaning, place, verseCount, part;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.book_title);
            arabicName = view.findViewById(R.id.book_arabic_name);
            meaning = view.findViewById(R.id.book_meaning);
            place = view.findViewById(R.id.book_place);
            verseCount = view.findViewById(R.id.book_verse_count);
            part = view.findViewById(R.id.book_part);
        }
    }
}
