/*
 * Counts how many boards of one kind are live against a cap, so callers can ask whether another is
 * needed.
 */
package com.dorrinex.hurryjump.model.planches;

public class StatPlanche {

		private int max=0;
		private int actuel=0;
		
		public boolean isNeeded()
		{
			// A negative max means no cap, so this is always true.
			return this.max<0 || actuel<this.max;
		}
		
		public void added()
		{
			this.actuel++;
		}
		
		public void removed()
		{
			// Clamped so extra removals never drive the count below zero.
			this.actuel--;
			if(this.actuel<0)
				this.actuel=0;
		}

		public StatPlanche(int actuel, int max) {
			super();
			this.actuel = actuel;
			this.max = max;
		}

	}
