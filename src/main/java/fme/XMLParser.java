package fme;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Le o ficheiro de uma candidatura para os registos e tabelas de CBData: cada elemento abaixo da
 * raiz vai para o registo ou tabela com a mesma etiqueta, o cabecalho para CBData.
 */
class XMLParser extends DefaultHandler {
  CBData root;
  XMLDataHandler actual;
  Vector<String> path = new Vector<String>();
  StringBuilder texto = new StringBuilder();

  XMLParser(CBData root) {
    this.root = root;
  }

  /** Registos e tabelas pela ordem em que se escrevem e leem: um valor lido pode limpar os seguintes. */
  static XMLDataHandler[] handlers() {
    // Entries may be null; startElement skips them.
    return new XMLDataHandler[] {CBData.Params, CBData.DadosGerais, CBData.Promotor, CBData.RegimeIva,
        CBData.operacao, CBData.ElegProm, CBData.ElegProj, CBData.DescInd, CBData.Doc1, CBData.Doc2,
        CBData.Grupo, CBData.PromCae, CBData.preds, CBData.qinv};
  }

  void parse(File f) throws Exception {
    // path is cleared so a parse that follows a failed one starts at the root.
    path.clear();
    SAXParserFactory.newInstance().newSAXParser().parse(f, this);
  }

  public void startElement(String uri, String local, String name, Attributes a) {
    path.add(name);
    // Text is reset at every start and end, so a parent element keeps only the text after its last
    // child.
    texto.setLength(0);
    // At depth 2, a direct child of the root, the handler is chosen by tag, or CBData when no tag
    // matches.
    if (path.size() == 2) {
      actual = root;
      for (XMLDataHandler h : handlers())
        if (h != null && h.tag.equals(name)) actual = h;
    }
    // The root element itself is not passed on.
    if (path.size() >= 2) actual.xmlStart(String.join("/", path), name);
  }

  public void characters(char[] ch, int start, int length) {
    texto.append(ch, start, length);
  }

  public void endElement(String uri, String local, String name) {
    // Values go out at depth 3 and below, and at depth 2 only for elements handled by CBData
    // itself.
    if (path.size() >= 3 || (path.size() == 2 && actual == root)) actual.xmlValue(String.join("/", path), name, texto.toString());
    texto.setLength(0);
    path.remove(path.size() - 1);
  }
}
