package com.gallenix.notera;

import java.util.Date;

/**
 * One row of note_table. The id starts at 0 until a row is read back; the insert turns 0 into NULL
 * so SQLite assigns the next id.
 */
public class Note {

    private int id;

    private String title;
    private String noteText;
    private Date creationDate;

    /**
     * The id is not a constructor argument; readers set it afterwards through setId.
     */
    public Note(String title, String noteText, Date creationDate) {
        this.title = title;
        this.noteText = noteText;
        this.creationDate = creationDate;
    }

    // When you try to create a new instance of this object, then you have to send three parameters
    // 'Title', 'Note text' and 'Creation date'
    // The above method is called constructor



    // A Constructor is used to create instance of an Object
    // They are a lot like methods, but are not Regular methods
    // Constructors are write instructions for how to initialize (=to begin; to start) instances of a class
    // If a class has been designed properly, then each parameter of the constructor will correspond to a
    // private instance variable
    // So Title will correspond to a private instance variable
    // That variable will be initialize to the value that the Title object is holding

    // Now, we need to define getters so that we have a way to get the data out of it

    // If we don't have a way to view and access data then it's kind of useless.



    public void setId(int id) {
        // Used when a note is loaded from the database; to update or delete a note, set the id of
        // the row it came from.
        this.id = id;
    }

    // In order to access the id property from outside our class, we're using the public getter method,
    // which is called 'getId'. We can declare this method to return our integer data member. Inside the body of
    // the method, we use our return statement, to return our member variable, called 'id'.

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNoteText() {
        return noteText;
    }

    public Date getCreationDate() {
        return creationDate;
    }
}

// The PRIMARY KEY constraint uniquely identifies each record in a database table
// In this example, the value of the id field for each note object uniquely identifies that note amongst all others
