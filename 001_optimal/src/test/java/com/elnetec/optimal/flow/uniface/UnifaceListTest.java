package com.elnetec.optimal.flow.uniface;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Replacing or deleting the last item of a Uniface list leaves no separator behind. */
public class UnifaceListTest {

    /**
     * Separator placed between items in the serialized form of the list.
     */
    private static final String GS = "\u001b";

    @Test
    public void lastItemIsReplacedAndDeletedWithItsSeparator() {
        UnifaceList list = new UnifaceList("a=1" + GS + "b=2");
        list.putItemID("b", "3");
        assertEquals("a=1" + GS + "b=3", list.toString());
        list.putItemID("a", "4");
        assertEquals("a=4" + GS + "b=3", list.toString());
        // Item positions count from 1, so 2 is the last item here.
        list.delItem(2);
        assertEquals("a=4", list.toString());
    }
}
