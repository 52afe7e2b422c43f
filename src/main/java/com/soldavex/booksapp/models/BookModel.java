/*
 * Plain holder of one book's strings, filled in constructor order. Every field, the verse count
 * and part included, is public text that the adapter reads directly.
 */
package com.soldavex.booksapp.models;

/**
 * One row of the book list.
 */
public class BookModel {

    public String book_id;
    public String book_name;
    public String book_url;
    public String book_arabic_name;
    public String book_meaning;
    public String book_place;
    public String book_verse_count;
    public String book_part;
    /**
     * A short key for the book, e.g. surah_2 for the second row in the tests.
     */
    public String book_tag;

    public BookModel(String book_id, String book_name, String book_url, String book_arabic_name, String book_meaning,
                     String book_place, String book_verse_count, String book_part, String book_tag) {
        this.book_id = book_id;
        this.book_name = book_name;
        this.book_url = book_url;
        this.book_arabic_name = book_arabic_name;
        this.book_meaning = book_meaning;
        this.book_place = book_place;
        this.book_verse_count = book_verse_count;
        this.book_part = book_part;
        this.book_tag = book_tag;
    }
}
