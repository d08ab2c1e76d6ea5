/*
 * Drives animar_texto_velocimetro frame by frame and checks the text it shows for a target: at 0.1
 * s a frame the count climbs through each digit place in turn, ends on the target and then holds
 * it.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnimacionTest {

	@Test
	public void countsANumberUpDigitByDigitEveryTenthOfASecond() {
		Animacion animacion = new Animacion();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			String text = animacion.animar_texto_velocimetro("37", 1, 1, 0.1f);
			// Only non-empty texts that differ from the last one kept are recorded, so frames that
			// repeat a value collapse into one entry.
			if (!text.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) shown.add(text);
		}
		List<String> counted = Arrays.asList("0", "1", "2", "3", "30", "31", "32", "33", "34", "35", "36", "37");
		assertEquals(counted, shown.subList(0, counted.size()));
		assertEquals("37", animacion.animar_texto_velocimetro("37", 1, 1, 0.1f));

		// at half a tenth a frame, the count moves every other frame
		animacion.reset();
		shown.clear();
		for (int i = 0; i < 5; i++) shown.add(animacion.animar_texto_velocimetro("5", 1, 1, 0.05f));
		assertEquals(Arrays.asList("0", "0", "1", "1", "2"), shown);
	}
}
