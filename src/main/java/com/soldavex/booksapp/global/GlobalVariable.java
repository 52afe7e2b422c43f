/*
 * Static, process-wide fields that the activities and the download service read and write in place
 * of intent extras. They last only as long as the process, so the reader's position survives a
 * restart only through its preferences.
 */
package com.soldavex.booksapp.global;

import com.soldavex.booksapp.models.BookModel;

/**
 * The state that the screens share: the chosen book, the reader's page and the download in progress.
 */
public class GlobalVariable {

    /**
     * The book URLs are relative to this address. Tests and runs point it at a server on this
     * machine.
     */
    public static String BASE_URL = "https://drive.google.com/";
    /**
     * Every book's file name starts with this prefix.
     */
    public static final String BASE_BOOK_NAME = "book_";
    public static final String EMPTY_URL = "";
    public static final String MORE_ISLAMIC_APPS = "More Islamic Apps";
    public static final String MORE_ISLAMIC_APPS2 = "More Apps";

    /**
     * The keys under which the reader saves the last-read position.
     */
    public static final String BOOK_NAME_Prefs = "book_name";
    public static final String BOOK_PAGE_Prefs = "book_page";
    public static final String Toolbar_Title_Prefs = "toolbar_title";

    /**
     * BOOK_NAME also names the file: Helper.bookFile appends .pdf to it, and bookmarks use it as
     * their key prefix.
     */
    public static String BOOK_NAME = "";
    /**
     * DownloadService appends this to BASE_URL to form the download address.
     */
    public static String BOOK_URL = "";
    public static String BOOK_ID = "";
    public static String BOOK_TAG = "";
    public static String toolbarTitle = "";
    public static BookModel bookModel;
    /**
     * Zero-based, like the reader's page index.
     */
    public static int BOOK_PAGE = 0;
    /**
     * Set when the reader is to open at BOOK_PAGE instead of the first page.
     */
    public static boolean isLastRead = false;

    /**
     * DownloadService sets this for the length of one onHandleIntent. Its finally block clears it,
     * even when the download fails.
     */
    public static boolean isIntentServiceRunning = false;
    /**
     * The id of the book being downloaded, or "-1" when none is.
     */
    public static String downloadFileID = "-1";
}
