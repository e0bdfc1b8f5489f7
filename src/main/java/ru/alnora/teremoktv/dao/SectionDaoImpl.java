package ru.alnora.teremoktv.dao;

import androidx.i.a.f_2;
import androidx.room.d_2;
import androidx.room.k;

import ru.alnora.teremoktv.data.SectionDataModel;

/**
 * Holds the insertion adapter for the sections table. The column order in the SQL from a() must
 * match the positions 1 to 5 bound in a(f_2, SectionDataModel).
 */
public final class SectionDaoImpl implements SectionDao {
    private final k db;

    private final d_2<SectionDataModel> __insertionAdapterOfSectionDataModel;

    public SectionDaoImpl(k db) {
        this.db = db;
        this.__insertionAdapterOfSectionDataModel = new d_2<SectionDataModel>(db) {
            @Override
            public String a() {
                // INSERT OR REPLACE makes SQLite drop any row with a clashing key and write this
                // one, so inserting an existing section overwrites it.
                return "INSERT OR REPLACE INTO `sections` (`sectionId`,`sectionName`,`sectionAnimation`,`sectionDescription`,`itemType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, SectionDataModel value) {
                // For each nullable getter, a null value takes the one-argument call instead of
                // binding a value.
                if (value.getSectionId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getSectionId());
                }
                if (value.getSectionName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getSectionName());
                }
                if (value.getSectionAnimation() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getSectionAnimation());
                }
                if (value.getSectionDescription() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getSectionDescription());
                }
                if (value.getItemType() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getItemType());
                }
            }
        };
    }
}
