/*
 * Declares an abstract source of a FileClass, whose update sets the lock flag of the book with the
 * given id.
 */
package com.soldavex.booksapp.database.database;

/**
 * The books' lock state. Only the rewarded-ad path reads it, to unlock a book once its reward is
 * earned.
 */
public abstract class DatabaseClass {

    public abstract FileClass fileClass();

    public interface FileClass {
        void update(boolean isLocked, int bookId);
    }
}
