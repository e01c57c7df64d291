/*
 * Planche is the base for all planks: subclasses set the bounce impulse, the per-update movement
 * and the landing animation, and release their counter slot in remove(). getNewPlanche picks each
 * new plank's type from a random roll, a per-type cap and the type of the plank before it. The
 * static counters, the previous plank and the opening count are shared by all planks, and
 * initializeStats must run before getNewPlanche gets past the first 11 planks. Update places a new
 * plank at a random x, moves it, and bounces a falling jumper that lands on it.
 */
package com.dorrinex.hurryjump.model.planches;

import com.dorrinex.hurryjump.HurryJumpActivity;
import com.dorrinex.hurryjump.model.Jumper;
import com.dorrinex.hurryjump.model.data.Difficulty;
import com.dorrinex.hurryjump.model.items.Parachute;
import com.dorrinex.hurryjump.util.Direction;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public abstract class Planche extends AnimatedSprite  {

	/**
	 * Counts the opening planks; once it exceeds 10, getNewPlanche switches to random types.
	 */
	public static int normalesDebut = 0;
	
	/**
	 * Used to avoid creating certain plank types twice in a row; only set by the random branch of
	 * getNewPlanche.
	 */
	public static Planche planchePrecedente;

	/**
	 * Stored as a positive value; getImpulsion returns it negated for jump().
	 */
	private float impulsion;

	protected static StatPlanche statPlancheNormale;
	protected static StatPlanche statPlancheSuperFaible;
	protected static StatPlanche statPlancheSuperMoyenne;
	protected static StatPlanche statPlancheSuperForte;
	protected static StatPlanche statPlancheCassee;
	protected static StatPlanche statPlancheSolide;
	protected static StatPlanche statPlancheMouvanteXLente;
	protected static StatPlanche statPlancheMouvanteYLente;
	protected static StatPlanche statPlancheMouvanteXMoyenne;
	protected static StatPlanche statPlancheMouvanteYMoyenne;
	protected static StatPlanche statPlancheMouvanteXRapide;
	protected static StatPlanche statPlancheMouvanteYRapide;
	protected static Random random = new Random();
	boolean done = false;

	/**
	 * Added to the position on every Update; it stays zero unless a subclass sets it, so other
	 * planks do not move.
	 */
	protected Direction direction = new Direction();

	public abstract void launchAnimation();

	public Planche(float pX, float pY) {
		// Each plank gets its own copy of the region, so changing one plank's tile index does not
		// change the others.
		super(pX, pY, HurryJumpActivity.textureRegionPlanche.clone());
	}

	public void Update(final Jumper jumper) {
		
		// x = -500 is the placeholder given by getNewPlanche: the first update picks x from 0 to
		// 479 and clamps it so the plank fits within 480, e.g. width 100 and roll 430 give x 380.
		if (this.getX() == -500) {
			float n = random.nextInt(480);
			this.setPosition(n, this.getY());

			if (n >= 480 - this.getWidth()) {
				n = 480 - this.getWidth();
				this.setPosition(n, this.getY());
			}
		}
		setPosition(this.getX() + direction.getX(), this.getY()
				+ direction.getY());
		if (jumper.isFalling() &&
			!jumper.isCollidingEnemy() &&
			collisionHorizontal(jumper) &&
			this.collidesWith(jumper)	&&
			this.collisionVertical(jumper)) {

			// A broken plank passes the jumper's own vertical direction back, so there is no boost
			// and no rebound is counted.
			if (this instanceof PlancheCassee) {
				jumper.jump(jumper.getDirection().getY());
			} else {
				jumper.jump(getImpulsion());
				jumper.getStats().setNbRebonds(
						jumper.getStats().getNbRebonds() + 1);
				
				// Landing on any other plank also hides an open parachute and resets the fall
				// coefficient to 0.8.
				if (jumper.getItemJumper() != null && jumper.getItemJumper() instanceof Parachute){
					jumper.getItemJumper().setVisible(false);
					jumper.setCoeffChute(0.8f);
				}
			}
		
			
			launchAnimation();
		}
	}
	
	private boolean collisionVertical(Jumper jumper) {
		// Same window as Pinceau: the jumper's y plus 80 must be within 10 of the plank's y.
		return (Math.abs((jumper.getY() + 80) - this.getY()) <= 10);
	}
	
	private boolean collisionHorizontal(Jumper jumper) {
		return (jumper.getX() + (jumper.getWidth() / 1.5) >= this.getX() &&
				jumper.getX() + (jumper.getWidth() / 4) <= (this.getX() + this.getWidth()));
	}

	public static void initializeStats(Difficulty game) {
		// Every counter starts at zero with its cap taken from the Difficulty; normal planks get
		// -1, which StatItem treats as unlimited.
		statPlancheCassee = new StatPlanche(0, game.getNbCassees());
		statPlancheNormale = new StatPlanche(0, -1);
		statPlancheSolide = new StatPlanche(0, game.getNbSolide());
		statPlancheSuperForte = new StatPlanche(0, game.getNbSuperFort());
		statPlancheSuperFaible = new StatPlanche(0, game.getNbSuperFaible());
		statPlancheSuperMoyenne = new StatPlanche(0, game.getNbSuperMoyen());
		statPlancheMouvanteXLente = new StatPlanche(0,
				game.getNbPlancheMouvanteXLente());
		statPlancheMouvanteYLente = new StatPlanche(0,
				game.getNbPlancheMouvanteYLente());
		statPlancheMouvanteXMoyenne = new StatPlanche(0,
				game.getNbPlancheMouvanteXMoyenne());
		statPlancheMouvanteYMoyenne = new StatPlanche(0,
				game.getNbPlancheMouvanteYMoyenne());
		statPlancheMouvanteXRapide = new StatPlanche(0,
				game.getNbPlancheMouvanteXRapide());
		statPlancheMouvanteYRapide = new StatPlanche(0,
				game.getNbPlancheMouvanteYRapide());
	}

	public float getImpulsion() {
		// Negated so that, for example, a normal plank's stored 22 becomes a jump of -22.
		return -impulsion;
	}

	protected void setImpulsion(float impulsion) {
		this.impulsion = impulsion;
	}

	public boolean isBelowCamera(float yCamera) {
		// True once the plank's y reaches or passes yCamera.
		return this.getY() >= yCamera;
	}

	public boolean isFarAway(float positionJumper, int nbPlanchesSecours,
			int nbEcartPlanche) {
        // With 5 spare planks, a gap of 100 and the jumper at 1000, a plank is far away from y
        // 1500 on.
        return this.getY() >= nbPlanchesSecours * nbEcartPlanche + positionJumper;
    }

	/**
	 * The roll is 0 to 149; each of the 11 special types has a band of 5 covering 0 to 54, so 55
	 * to 149 always gives a normal plank, as does a band whose cap is reached or whose
	 * previous-type rule blocks it. Because some previous-type tests sit in the else-if
	 * conditions, a roll from 5 to 19 after a super plank falls through to the solid band.
	 */
	public static Planche getNewPlanche(float positionY) {
		Planche planche = null;
		float positionX = -500;

		// The first 11 planks are always normal and are not counted in statPlancheNormale.
		if(normalesDebut > 10) {
			
			int result = random.nextInt(150);
			if(result < 5) {
				// tryStatPlanche counts the slot before the previous-plank check runs.
				if(tryStatPlanche(statPlancheCassee)) {
					if(!(planchePrecedente instanceof PlancheCassee) && !(planchePrecedente instanceof PlancheSolide)) {
						planche = new PlancheCassee(positionX, positionY);
					}
				}
			} else if (result < 10 && !(planchePrecedente instanceof PlancheSuper)) {
				if (tryStatPlanche(statPlancheSuperFaible)) {
					planche = new PlancheSuper(positionX, positionY, Force.Faible);
				}
			} else if (result < 15 && !(planchePrecedente instanceof PlancheSuper)) {
				if(tryStatPlanche(statPlancheSuperMoyenne)) {
					planche = new PlancheSuper(positionX, positionY, Force.Moyen);
				}
			} else if (result < 20 && !(planchePrecedente instanceof PlancheSuper)) {
				if(tryStatPlanche(statPlancheSuperForte)) {
					planche = new PlancheSuper(positionX, positionY, Force.Fort);
				}
			} else if (result < 25) {
				if(tryStatPlanche(statPlancheSolide)) {
					if(!(planchePrecedente instanceof PlancheCassee) && !(planchePrecedente instanceof PlancheSolide)) {
						planche = new PlancheSolide(positionX, positionY);
					}
				}
			} else if (result < 30 && !(planchePrecedente instanceof PlancheMouvanteX)) {
				if(tryStatPlanche(statPlancheMouvanteXLente)) {
					planche = new PlancheMouvanteX(positionX, positionY, Force.Faible);
				}
			} else if (result < 35) {
				if(tryStatPlanche(statPlancheMouvanteYLente)) {
					if(!(planchePrecedente instanceof PlancheMouvanteY)) {
						planche = new PlancheMouvanteY(positionX, positionY, Force.Faible);
					}
				} 
			} else if (result < 40) {
				if(tryStatPlanche(statPlancheMouvanteXMoyenne)) {
					if(!(planchePrecedente instanceof PlancheMouvanteX)) {
						planche = new PlancheMouvanteX(positionX, positionY, Force.Moyen);
					}
				}
			} else if (result < 45) {
				if(tryStatPlanche(statPlancheMouvanteYMoyenne)) {
					if(!(planchePrecedente instanceof PlancheMouvanteY)) {
						planche = new PlancheMouvanteY(positionX, positionY, Force.Moyen);
					}
				}
			} else if (result < 50) {
				if(tryStatPlanche(statPlancheMouvanteXRapide)) {
					if(!(planchePrecedente instanceof PlancheMouvanteX)) {
						planche = new PlancheMouvanteX(positionX, positionY, Force.Fort);
					}
				}
			} else if (result < 55) {
				if(tryStatPlanche(statPlancheMouvanteYRapide)) {
					if(!(planchePrecedente instanceof PlancheMouvanteY)) {
						planche = new PlancheMouvanteY(positionX, positionY, Force.Fort);
					}
				}
			}
			
			// Fallback normal planks are counted, unlike the opening ones.
			if (planche == null) {
				statPlancheNormale.added();
				planche = new PlancheNormale(positionX, positionY);
			}
			
			planchePrecedente = planche;
		} else {
			// Opening planks are not counted in any StatPlanche and do not update
			// planchePrecedente.
			planche = new PlancheNormale(positionX, positionY);
			normalesDebut++;
		}
		
		return planche;
	}
	
	/**
	 * Each subclass releases its slot in its own counter here, so getNewPlanche can create that
	 * type again.
	 */
	public abstract void remove();

	private static boolean tryStatPlanche(StatPlanche statPlanche) {
		// The check and the increment go together, so each true result takes one slot; the slot is
		// given back by the plank's remove().
		if (statPlanche.isNeeded()) {
			statPlanche.added();

			return true;
		}

		return false;
	}
}
