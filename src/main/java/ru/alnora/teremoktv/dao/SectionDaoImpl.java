/*
 * Builds a Room insertion adapter that writes one SectionDataModel per row into the sections
 * table, and SQLite's INSERT OR REPLACE swaps out any row whose key clashes. The constructor
 * creates the adapter once around the given database. Room then takes the SQL from createQuery and
 * calls bind to fill its five placeholders from the model's getters.
 */
package ru.alnora.teremoktv.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.alnora.teremoktv.data.SectionDataModel;

/**
 * Holds the insertion adapter for the sections table. The column order in the SQL from createQuery()
 * must match the positions 1 to 5 bound in bind(SupportSQLiteStatement, SectionDataModel).
 */
public final class SectionDaoImpl implements SectionDao {
    private final RoomDatabase db;

    /**
     * Built once in the constructor and tied to db, so each insert reuses the same SQL text
     * instead of rebuilding it.
     */
    private final EntityInsertionAdapter<SectionDataModel> __insertionAdapterOfSectionDataModel;

    public SectionDaoImpl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfSectionDataModel = new EntityInsertionAdapter<SectionDataModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sections` (`sectionId`,`sectionName`,`sectionAnimation`,`sectionDescription`,`itemType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SectionDataModel value) {
                // Each getter is tested for null first, so a missing field is stored as SQL NULL
                // rather than reaching bindLong, where unboxing a null id would throw, or
                // bindString.
                if (value.getSectionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getSectionId());
                }
                if (value.getSectionName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSectionName());
                }
                if (value.getSectionAnimation() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSectionAnimation());
                }
                if (value.getSectionDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSectionDescription());
                }
                if (value.getItemType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getItemType());
                }
            }
        };
    }
}
