/*
 * Checks DataAccessObject's counting and fetching queries against pet travels written by Fixtures,
 * where each status string becomes one requirement row numbered from 1.
 */
package au.com.albenia.checklist.dal;

import static au.com.albenia.checklist.Fixtures.addPetTravel;
import static au.com.albenia.checklist.Fixtures.dao;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import au.com.albenia.checklist.models.ItemPetTravelRequirement;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataAccessObjectTest {

    @Test
    public void countsAreKeptPerPetTravelAndOverAll() {
        // Rex gets statuses 1, 0, 1: two rows met, one pending, three in all; Tom gets a single
        // pending row.
        long rex = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "1", "0", "1");
        long tom = addPetTravel("Tom", "11-01-2027", "Perth", "Paris", "0");
        DataAccessObject dao = dao();

        assertEquals(2, dao.fetchPetTravelReqsCountMetById(rex));
        assertEquals(1, dao.fetchPetTravelReqsCountPendingById(rex));
        assertEquals(3, dao.fetchPetTravelReqsCountTotalById(rex));
        assertEquals(0, dao.fetchPetTravelReqsCountMetById(tom));
        // The overall counts add both travels: pending is Rex's 1 plus Tom's 1, and the total is 3
        // plus 1.
        assertEquals(2, dao.fetchPetTravelReqsCountStatusPending());
        assertEquals(4, dao.fetchPetTravelReqsCountTotal());
        ContentValues counts = dao.fetchPetTravelRequirementStatusCounts(rex);
        assertEquals(Integer.valueOf(3), counts.getAsInteger("Number of requirements"));
        assertEquals(Integer.valueOf(2), counts.getAsInteger("Number of requirements fulfilled"));
    }

    @Test
    public void fetchesReturnTheRowsOfOnePetTravel() {
        // Tom is added first, so Rex sits at index 1 of the list of all pet travels, and Rex's
        // rows carry requirement ids 1 and 2.
        addPetTravel("Tom", "11-01-2027", "Perth", "Paris", "0");
        long rex = addPetTravel("Rex", "10-01-2027", "Sydney", "London", "1", "0");
        DataAccessObject dao = dao();

        assertEquals("[1, 2]", dao.fetchSelectedRequirements(rex).toString());
        ArrayList<ItemPetTravelRequirement> rows = dao.fetchItemPetTravelRequirements(rex);
        assertEquals(2, rows.size());
        assertEquals("Import permit arranged", rows.get(1).getNameRequirement());
        assertEquals("1", rows.get(0).getStatus());
        assertEquals("Rex", dao.fetchAllItemPetTravels().get(1).getPetName());
        assertEquals("London", dao.fetchAllItemPetTravels().get(1).getTravelTo());
        // The requirements table holds 28 entries apart from any pet travel, and a row given no
        // completion date returns null.
        assertEquals(28, dao.fetchAllRequirements().size());
        assertEquals(null, dao.fetchRequirementDateCompletion(rows.get(0).getPetTravelReqId()));
    }
}
