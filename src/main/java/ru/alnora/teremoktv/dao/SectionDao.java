/*
 * Room DAO for sections; it declares no queries.
 */
package ru.alnora.teremoktv.dao;

public interface SectionDao {
}
