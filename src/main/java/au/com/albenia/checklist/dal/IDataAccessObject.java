/*
 * Declares no methods, and DataAccessObject implements it with nothing required.
 */
package au.com.albenia.checklist.dal;

public interface IDataAccessObject {}
