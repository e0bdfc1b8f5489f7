/*
 * Declares the DAO type that SeriesDaoImpl implements. It has no members.
 */
package ru.alnora.teremoktv.dao;

public interface SeriesDao {
}
